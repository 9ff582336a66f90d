/*
 * Requests only the storage-read permission when invoked. It uses request code 173, which is
 * distinct from the 171 and 172 used by the other permission requests here.
 */
package com.valvolor.chat.demo.chat.fragment.view

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

internal class StoragePermissionRequest(private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 173
        )
    }
}
