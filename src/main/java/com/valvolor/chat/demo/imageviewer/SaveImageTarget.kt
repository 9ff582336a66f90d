package com.valvolor.chat.demo.imageviewer

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.resources2.util.image.ImageSaver
import coil.target.b_2
import kotlin.concurrent.thread

class SaveImageTarget(private val clickListener: SaveButtonClickListener) : b_2 {

    /**
     * Left empty, so only a delivered drawable leads to a save.
     */
    override fun b(drawable: Drawable?) {
    }

    override fun a(result: Drawable) {
        // Save off the main thread
        thread {
            // Each save gets a new thread, and the bitmap conversion runs there too.
            ImageSaver.save(clickListener.activity.applicationContext, result.toBitmap())
        }
    }

    override fun c(drawable: Drawable?) {
    }
}
