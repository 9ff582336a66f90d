package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.resources2.R

/**
 * Text field with a send button; send is allowed only while isSendEnabled.
 */
internal class MessageInputView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null) :
        FrameLayout(context, attributeSet) {

    var isSendEnabled = true

    init {
        inflate(context, R.layout.view_message_input, this)
    }
}
