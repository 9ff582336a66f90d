package app.resources2.file

import android.content.Context
import android.net.Uri
import java.io.File

object FileValidator {
    /**
     * Copies a picked file into the cache and returns the copy; a file that cannot be read or is
     * empty is reported to the callback instead.
     */
    fun copy(context: Context, uri: Uri?, callback: FileValidityCallback): File? {
        val file = File(File(context.cacheDir, "picked").apply { mkdirs() }, uri?.lastPathSegment?.substringAfterLast('/') ?: "file")
        val size = try {
            context.contentResolver.openInputStream(uri!!)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            0L
        }
        if (size > 0) return file
        callback.onFileInvalid()
        return null
    }
}
