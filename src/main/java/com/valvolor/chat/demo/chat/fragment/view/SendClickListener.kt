package com.valvolor.chat.demo.chat.fragment.view

import android.view.View
import com.valvolor.chat.view.custom.MessageInputView

/**
 * Sends the typed text and empties the input, which disables send again.
 */
internal class SendClickListener(private val inputView: MessageInputView, private val viewModel: ChatViewModel) :
        View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.send(inputView.input.text.toString())
        inputView.input.text = null
    }
}
