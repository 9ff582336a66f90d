package chat.api

import com.valvolor.chat.core.api.ApiClient
import com.valvolor.chat.core.api.ChatApi
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageListWrapper
import com.valvolor.chat.model.response.DeleteResponse
import g.c.l_2
import io.reactivex.schedulers.Schedulers
import j.F
import j.G
import j.Q
import java.io.File

class ChatRepository : AuthManager() {

    /**
     * Every call builds a fresh authorized client, so requests use the most recently saved token.
     */
    fun getMessages(conversationId: String, start: Int, count: Int): l_2<MessageListWrapper> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java).getMessages(conversationId, start, count)

    fun deleteMessage(conversationId: String, messageId: String): l_2<DeleteResponse> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java).deleteMessage(conversationId, messageId)

    /**
     * The part is declared as application/json, while postImage declares image/jpeg.
     */
    fun uploadFile(conversationId: String, senderId: String, file: File): l_2<Message> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java)
            .uploadFile(conversationId, senderId, G.b_2.a("file", file.name, Q.a(F.b("application/json"), file)))
            .b(Schedulers.io())

    fun getMessagesSince(conversationId: String, timeStamp: String): l_2<MessageListWrapper> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java).getMessagesSince(conversationId, timeStamp)

    fun postImage(conversationId: String, senderId: String, file: File): l_2<Message> =
        ApiClient.getClient(getAuthorizedHttpClient())
            .create(ChatApi::class.java)
            .postImage(conversationId, senderId, G.b_2.a("file", file.name, Q.a(F.b("image/jpeg"), file)))
            .b(Schedulers.io())
}
