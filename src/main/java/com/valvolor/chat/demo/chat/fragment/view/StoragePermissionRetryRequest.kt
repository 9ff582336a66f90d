/*
 * Requests the same storage-read permission as the 173 request, but under code 171, so the result
 * for this retry arrives with its own code.
 */
package com.valvolor.chat.demo.chat.fragment.view

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

internal class StoragePermissionRetryRequest(private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 171
        )
    }
}
