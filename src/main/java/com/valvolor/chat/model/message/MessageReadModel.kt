/*
 * JSON body of the read event: conversation and message ids.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageReadModel(val conversationId: String, val messageId: String)
