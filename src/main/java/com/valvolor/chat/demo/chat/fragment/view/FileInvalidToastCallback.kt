/*
 * Handles an invalid-file report by showing a long toast with the file-not-valid string in the
 * fragment's context.
 */
package com.valvolor.chat.demo.chat.fragment.view

import android.widget.Toast
import app.resources2.R
import app.resources2.file.FileValidityCallback

class FileInvalidToastCallback(private val fragment: ChatFragment) : FileValidityCallback {
    override fun onFileInvalid() {
        Toast.makeText(fragment.context, R.string.file_not_valid, Toast.LENGTH_LONG).show()
    }
}
