/*
 * Lets FileValidator.copy report a picked file that could not be read or that copied zero bytes.
 */
package app.resources2.file

interface FileValidityCallback {
    fun onFileInvalid()
}
