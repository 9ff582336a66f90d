package app.resources2.util.image

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File

object ImageSaver {
    /**
     * Writes the bitmap as a JPEG into the app's pictures folder and returns the file.
     */
    fun save(context: Context, bitmap: Bitmap): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        val file = File(dir, "image_" + System.currentTimeMillis() + ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }
}
