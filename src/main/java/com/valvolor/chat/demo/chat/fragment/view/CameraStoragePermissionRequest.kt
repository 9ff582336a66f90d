/*
 * Asks the system for camera and storage-read permissions together when invoked as a no-argument
 * function. The answer comes back to the activity's permission callback under request code 172.
 */
package com.valvolor.chat.demo.chat.fragment.view

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

internal class CameraStoragePermissionRequest(private val activity: AppCompatActivity) :
    () -> Unit {
    override fun invoke() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 172
        )
    }
}
