/*
 * Keeps one conversation's messages in the state LiveData inherited from BaseViewModel and changes
 * that list through REST calls on ChatRepository and through a socket.io connection owned by this
 * model. Every REST request goes through call, which subscribes on the io scheduler, delivers on
 * the main thread, writes failures to errors and passes the subscription to addDisposable. send
 * shows a SENDING message at once and emits it; SendAck later hands the reply to onAck, which
 * swaps that same instance for the server's copy or a FAILED copy. markRead emits a read event,
 * and onCleared removes the listeners and disconnects.
 */
package com.valvolor.chat.demo.chat.fragment.view

import androidx.lifecycle.MutableLiveData
import chat.api.ChatRepository
import chat.presenter.BaseViewModel
import com.valvolor.chat.core.api.ApiClient
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageReadModel
import com.valvolor.chat.model.message.MessageStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import java.io.File

/**
 * A conversation's messages: loaded, deleted and uploaded over REST, sent and marked read over
 * socket.io.
 */
class ChatViewModel(private val conversationId: String, private val userId: String, socketUrl: String) :
        BaseViewModel<List<Message>>() {

    private val repository = ChatRepository()
    // A connection of its own: IO shares one socket between screens otherwise.
    private val socket: Socket = IO.socket(socketUrl, IO.Options().apply { forceNew = true })
    /**
     * Used by send to turn a Message into the emitted JSON and by onAck to read the ack's JSON
     * back into a Message.
     */
    private val messageAdapter = ApiClient.moshi.adapter(Message::class.java)
    /**
     * Only the latest id is kept, so reading A, B, A emits three read events, while A, A emits
     * one.
     */
    private var readMessageId: String? = null

    /**
     * Holds null until the first connect or disconnect; ConnectionListener then sets true or false
     * on the main thread.
     */
    val connected = MutableLiveData<Boolean>()

    /**
     * Listeners are registered before connect so the first connect event already reaches
     * connected.
     */
    init {
        socket.on(Socket.EVENT_CONNECT, ConnectionListener(connected, true))
        socket.on(Socket.EVENT_DISCONNECT, ConnectionListener(connected, false))
        socket.connect()
    }

    /**
     * Results arrive on the main thread, so onResult and the errors LiveData can set values
     * directly.
     */
    private fun <R> call(single: Single<R>, onResult: (R) -> Unit) = addDisposable(single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ onResult(it) }, { errors.value = it }))

    /**
     * Replaces the whole list with the first page: offset 0, at most PAGE_SIZE (50) messages.
     */
    fun load() = call(repository.getMessages(conversationId, 0, PAGE_SIZE)) { state.value = it.messages }

    /**
     * The list changes only after the server confirms; minus drops the first element equal to
     * message, by data-class equality.
     */
    fun delete(message: Message) = call(repository.deleteMessage(conversationId, message.id)) {
        state.value = state.value.orEmpty() - message
    }

    fun upload(file: File, image: Boolean) = call(if (image) repository.postImage(conversationId, userId, file)
    else repository.uploadFile(conversationId, userId, file)) { state.value = state.value.orEmpty() + it }

    fun send(text: String) {
        // Keeps the default empty id, so two sends of the same text are equal; onAck therefore
        // matches by identity.
        val message = Message(conversationId = conversationId, senderId = userId, text = text, status = MessageStatus.SENDING)
        state.value = state.value.orEmpty() + message
        // SendAck gets ACK_TIMEOUT_MS and hands the reply to onAck with this message instance.
        socket.emit("message", arrayOf(JSONObject(messageAdapter.toJson(message))), SendAck(this, message, ACK_TIMEOUT_MS))
    }

    /**
     * Puts the stored message of the ack in the sent one's place, or marks that one failed.
     */
    internal fun onAck(sent: Message, ack: Any?) {
        // A null or non-JSONObject ack, or JSON the adapter reads as null, yields a FAILED copy.
        val result = (ack as? JSONObject)?.let { messageAdapter.fromJson(it.toString()) } ?: sent.copy(status = MessageStatus.FAILED)
        // The ack may run off the main thread. The === match replaces only this send; if load
        // replaced the list meanwhile, nothing matches.
        AndroidSchedulers.mainThread().scheduleDirect { state.value = state.value.orEmpty().map { if (it === sent) result else it } }
    }

    fun markRead(message: Message) {
        // Skips the user's own messages and the message reported last.
        if (message.id == readMessageId || message.senderId == userId) return
        readMessageId = message.id
        val read = ApiClient.moshi.adapter(MessageReadModel::class.java).toJson(MessageReadModel(conversationId, message.id))
        socket.emit("read", JSONObject(read))
    }

    /**
     * off with no arguments also drops both ConnectionListeners, so the disconnect no longer
     * writes connected.
     */
    override fun onCleared() {
        socket.off()
        socket.disconnect()
        super.onCleared()
    }

    companion object {
        const val PAGE_SIZE = 50
        const val ACK_TIMEOUT_MS = 10_000L
    }
}
