package com.valvolor.chat.demo.imageviewer

import android.view.View
import coil.request.e_2

class SaveButtonClickListener(val activity: ImageViewerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without an image URI the click does nothing; every click starts a new load and save.
        activity.imageUri?.let {
            val imageLoader = c.b_2.a(activity.applicationContext)
            val requestBuilder = e_2(activity.applicationContext)
            // Load the image data and hand the result to the saving target
            requestBuilder.a(it)
            requestBuilder.a(SaveImageTarget(this))
            imageLoader.a(requestBuilder.a())
        }
    }
}
