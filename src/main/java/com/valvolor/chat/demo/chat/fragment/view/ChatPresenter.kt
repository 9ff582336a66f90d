package com.valvolor.chat.demo.chat.fragment.view

import androidx.lifecycle.Observer
import chat.presenter.BasePresenter
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageStatus

/**
 * Shows the conversation's messages and the socket's connection state on the chat screen.
 */
internal class ChatPresenter(private val fragment: ChatFragment, private val chatViewModel: ChatViewModel) :
        BasePresenter<List<Message>>(fragment, chatViewModel) {

    private val connectionObserver = Observer<Boolean> { fragment.showConnected(it) }

    override fun getViewModel() = chatViewModel

    override fun getView() = fragment

    override fun subscribe() {
        super.subscribe()
        fragment.context?.let { chatViewModel.connected.observe(it, connectionObserver) }
    }

    override fun loadData() {
        fragment.showLoading()
        chatViewModel.load()
    }

    /**
     * Shows the messages and sends a read receipt for the last one, once it is stored, unless the user sent it.
     */
    override fun showValue(value: List<Message>) {
        fragment.showMessages(value)
        value.lastOrNull()?.takeIf { it.status == MessageStatus.SENT }?.let { chatViewModel.markRead(it) }
    }
}
