/*
 * Exposes the chat server's message endpoints as RxJava Singles. Every call builds a fresh
 * authorized client through AuthManager, so the saved token is reloaded per request, then creates
 * a ChatApi service from that client and forwards the arguments. The two upload methods wrap the
 * file as a multipart part named "file" and subscribe on the io scheduler; the other three leave
 * scheduling to the caller.
 */
package chat.api

import com.valvolor.chat.core.api.ApiClient
import com.valvolor.chat.core.api.ChatApi
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageListWrapper
import com.valvolor.chat.model.response.DeleteResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ChatRepository : AuthManager() {

    fun getMessages(conversationId: String, start: Int, count: Int): Single<MessageListWrapper> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java).getMessages(conversationId, start, count)

    fun deleteMessage(conversationId: String, messageId: String): Single<DeleteResponse> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java).deleteMessage(conversationId, messageId)

    /**
     * file.name becomes the part's filename; RequestBody.create reads the file's bytes only when
     * the request body is written, not when this Single is built.
     */
    fun uploadFile(conversationId: String, senderId: String, file: File): Single<Message> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java)
            .uploadFile(conversationId, senderId, MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("application/json"), file)))
            .subscribeOn(Schedulers.io())

    /**
     * timeStamp is forwarded as a plain string, with no parsing or format check here.
     */
    fun getMessagesSince(conversationId: String, timeStamp: String): Single<MessageListWrapper> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java).getMessagesSince(conversationId, timeStamp)

    /**
     * Same multipart path as uploadFile, but with an image/jpeg media type.
     */
    fun postImage(conversationId: String, senderId: String, file: File): Single<Message> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java)
            .postImage(conversationId, senderId, MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file)))
            .subscribeOn(Schedulers.io())
}
