package app.resources2.util.image

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest

object PhotoLoader {
    /**
     * Shows the image at url in view; with crossfade the new image fades in.
     */
    fun load(view: ImageView, url: String, crossfade: Boolean) {
        val request = ImageRequest.Builder(view.context)
                .data(url)
                .crossfade(crossfade)
                .target(view)
                .build()
        Coil.imageLoader(view.context).enqueue(request)
    }
}
