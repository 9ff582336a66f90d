/*
 * Text-change callback that enables the send button only when the text is non-blank and the input
 * view allows sending; null or "  " disables it.
 */
package com.valvolor.chat.view.custom

import android.widget.ImageView
import app.resources2.IdRes

internal class SendButtonUpdater (private val inputView: MessageInputView) : (String?) -> Unit {

    private fun updateSendButton(text: String?) {
        inputView.findViewById<ImageView>(IdRes.sendButton).isEnabled =
                ! text.isNullOrBlank() && inputView.isSendEnabled
    }

    override fun invoke(p1: String?) {
        updateSendButton(p1)
    }
}
