/*
 * Closes the image viewer by finishing its activity when the attached view is clicked.
 */
package com.valvolor.chat.demo.imageviewer

import android.view.View

internal class CloseClickListener(private val activity: ImageViewerActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
