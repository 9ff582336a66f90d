/*
 * On a save click, fetches the viewer's current image through Coil's shared loader and routes the
 * result to SaveImageTarget. While imageUri is null, a click does nothing.
 */
package com.valvolor.chat.demo.imageviewer

import android.view.View
import coil.Coil
import coil.request.ImageRequest

class SaveButtonClickListener(val activity: ImageViewerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.imageUri?.let {
            val imageLoader = Coil.imageLoader(activity.applicationContext)
            val requestBuilder = ImageRequest.Builder(activity.applicationContext)
            // Load the image data and hand the result to the saving target
            requestBuilder.data(it)
            requestBuilder.target(SaveImageTarget(this))
            // enqueue returns at once; the actual saving happens later, in the target's success
            // callback.
            imageLoader.enqueue(requestBuilder.build())
        }
    }
}
