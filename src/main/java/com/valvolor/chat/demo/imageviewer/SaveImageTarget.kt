/*
 * Receives the loaded image for a save request and, on success, converts it to a bitmap and hands
 * it to ImageSaver. The start and error callbacks ignore their input.
 */
package com.valvolor.chat.demo.imageviewer

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.resources2.util.image.ImageSaver
import coil.target.Target
import kotlin.concurrent.thread

class SaveImageTarget(private val clickListener: SaveButtonClickListener) : Target {

    override fun onStart(drawable: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        // Save off the main thread
        thread {
            ImageSaver.save(clickListener.activity.applicationContext, result.toBitmap())
        }
    }

    /**
     * A failed load leads to no save and no message to the user.
     */
    override fun onError(drawable: Drawable?) {
    }
}
