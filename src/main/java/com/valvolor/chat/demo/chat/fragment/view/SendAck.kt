package com.valvolor.chat.demo.chat.fragment.view

import chat.net.ack.AckCallback
import com.valvolor.chat.model.message.Message

/**
 * Ack of a sent message. The socket hands the ack's arguments spread and they go through
 * deliverOnce, which hands them back as one array, as it does "No Ack": the first of both wins.
 */
internal class SendAck(private val viewModel: ChatViewModel, private val message: Message, timeoutMs: Long) :
        AckCallback(timeoutMs) {

    override fun call(vararg objects: Any) {
        val args = objects.singleOrNull() as? Array<*> ?: return deliverOnce(*objects)
        viewModel.onAck(message, args.firstOrNull())
    }
}
