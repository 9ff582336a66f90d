/*
 * Reusable button view that inflates its own layout into itself. bind sets the label text and
 * attaches the click handler to the inner root view rather than to this FrameLayout, replacing any
 * earlier handler.
 */
package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.resources2.IdRes
import app.resources2.LayoutRes

internal class CustomButton @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null) :
        FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(LayoutRes.custom_button, this)
    }

    fun bind(label: String, action: View.OnClickListener) {
        findViewById<TextView>(IdRes.labelText).text = label
        findViewById<FrameLayout>(IdRes.buttonRoot).setOnClickListener(action)
    }
}
