/*
 * Compound view that inflates its own layout. It passes the current text to SendButtonUpdater
 * after every edit and whenever isSendEnabled is set. updater is declared above init, so it
 * already exists when init registers the text listener.
 */
package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.resources2.R

/**
 * Text field with a send button; send is allowed only while isSendEnabled.
 */
internal class MessageInputView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null) :
        FrameLayout(context, attributeSet) {

    private val updater = SendButtonUpdater(this)

    /**
     * Looked up on each access; it resolves only after init has inflated the layout.
     */
    val input: EditText get() = findViewById(R.id.messageInput)

    var isSendEnabled = true
        set(value) {
            field = value
            updater(input.text.toString())
        }

    init {
        inflate(context, R.layout.view_message_input, this)
        input.doAfterTextChanged { updater(it?.toString()) }
    }
}
