/*
 * Shows one image full screen. onCreate reads the optional image URI and inflates the layout, and
 * onStart then loads that URI into the photo view and wires the close and save buttons. The save
 * listener reads imageUri later, so it must be set before onStart.
 */
package com.valvolor.chat.demo.imageviewer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources2.R
import app.resources2.util.image.PhotoLoader
import kotlinx.android.synthetic.main.activity_image_viewer.*

class ImageViewerActivity : AppCompatActivity() {

    internal var imageUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this extra, imageUri stays null, so nothing is loaded and a save click does
        // nothing.
        if (intent.hasExtra("imageUri")) {
            imageUri = intent.getStringExtra("imageUri")
        }

        setContentView(R.layout.activity_image_viewer)

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = uiOptions
    }

    override fun onStart() {
        super.onStart()

        imageUri?.let {
            PhotoLoader.load(photoView, it, false)
        }

        closeButton?.setOnClickListener(CloseClickListener(this))
        saveButton.setOnClickListener(SaveButtonClickListener(this))
    }

}
