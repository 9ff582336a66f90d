// Stand-in for the synthetic view properties of activity_image_viewer (no compiler plugin makes them).
package kotlinx.android.synthetic.main.activity_image_viewer

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.resources2.R

val Activity.photoView: ImageView get() = findViewById(R.id.photoView)
val Activity.closeButton: View? get() = findViewById(R.id.closeButton)
val Activity.saveButton: View get() = findViewById(R.id.saveButton)
