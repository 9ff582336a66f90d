/*
 * Declares the chat server's REST calls for Retrofit, each keyed by a conversation id in the path
 * and returning an RxJava Single that emits the parsed reply once.
 */
package com.valvolor.chat.core.api

import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageListWrapper
import com.valvolor.chat.model.response.DeleteResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {
    /**
     * start and count are sent as query values as given, with no range check here.
     */
    @GET("conversations/{conversationId}/messages")
    fun getMessages(@Path("conversationId") conversationId: String,
                    @Query("start") start: Int, @Query("count") count: Int): Single<MessageListWrapper>

    /**
     * The timestamp string is sent as it is, so the caller must give it in the server's format.
     */
    @GET("conversations/{conversationId}/messages/since")
    fun getMessagesSince(@Path("conversationId") conversationId: String,
                         @Query("timeStamp") timeStamp: String): Single<MessageListWrapper>

    @DELETE("conversations/{conversationId}/messages/{messageId}")
    fun deleteMessage(@Path("conversationId") conversationId: String,
                      @Path("messageId") messageId: String): Single<DeleteResponse>

    /**
     * Both uploads send one multipart part with the sender as a query value and return the
     * server's Message for it.
     */
    @Multipart
    @POST("conversations/{conversationId}/files")
    fun uploadFile(@Path("conversationId") conversationId: String, @Query("senderId") senderId: String,
                   @Part file: MultipartBody.Part): Single<Message>

    @Multipart
    @POST("conversations/{conversationId}/images")
    fun postImage(@Path("conversationId") conversationId: String, @Query("senderId") senderId: String,
                  @Part file: MultipartBody.Part): Single<Message>
}
