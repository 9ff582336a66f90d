/*
 * Empty-state view for a chat list that shows either a caller-supplied view or the built-in title
 * and description labels. The layout is inflated into this view once at construction, and bind
 * then switches which of the two alternatives is visible.
 */
package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.IdRes
import app.resources2.LayoutRes
import org.jetbrains.anko.textAppearance

internal class ChatListEmptyView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null) :
        ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, LayoutRes.chat_list_empty_view, this)
    }

    fun bind(
            titleTextAppearance: Int,
            descriptionTextAppearance: Int,
            customEmptyView: View? = null
    ) {
        // Falls back to the text labels when no custom view could be added
        customEmptyView?.let {
            // The custom view goes into the container and both labels are hidden, so only the
            // custom view shows.
            findViewById<FrameLayout>(IdRes.customEmptyViewContainer)?.visibility = View.VISIBLE
            findViewById<TextView>(IdRes.titleLabel)?.visibility = View.GONE
            findViewById<TextView>(IdRes.descriptionLabel)?.visibility = View.GONE

            findViewById<FrameLayout>(IdRes.customEmptyViewContainer)?.addView(it)
        } ?: run {
            findViewById<FrameLayout>(IdRes.customEmptyViewContainer)?.visibility = View.GONE
            // Only the text appearance is set here; the labels keep whatever text the inflated
            // layout gives them.
            findViewById<TextView>(IdRes.titleLabel).textAppearance = titleTextAppearance
            findViewById<TextView>(IdRes.descriptionLabel).textAppearance = descriptionTextAppearance
        }
    }
}
