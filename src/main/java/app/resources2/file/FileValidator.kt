package app.resources2.file

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileValidator {
    /**
     * Copies a picked file into the cache under its display name and returns the copy; a file that
     * cannot be read or is empty is reported to the callback instead.
     */
    fun copy(context: Context, uri: Uri?, callback: FileValidityCallback): File? {
        val name = uri?.let { context.contentResolver.query(it, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null) }
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        val file = File(File(context.cacheDir, "picked").apply { mkdirs() }, name ?: uri?.lastPathSegment?.substringAfterLast('/') ?: "file")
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
