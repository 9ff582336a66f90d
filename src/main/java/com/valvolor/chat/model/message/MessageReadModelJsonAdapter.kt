/*
 * Converts MessageReadModel to and from a JSON object with two required string properties,
 * conversationId and messageId. fromJson walks the object key by key, matches each name against a
 * prebuilt options table and reads both values through one shared String adapter. toJson writes
 * the same two keys in a fixed order. Both properties must be present and non-null, so partial or
 * null input throws instead of yielding a half-filled model.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageReadModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageReadModel>() {
    /**
     * The order here sets the selectName results: 0 is conversationId and 1 is messageId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "messageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageReadModel)"
    }

    override fun fromJson(reader: JsonReader): MessageReadModel {
        reader.beginObject()
        var conversationId: String? = null
        var messageId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so
                    // {"conversationId":"a","x":1,"messageId":"b"} still reads as ("a","b").
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here; a repeated key simply overwrites the
                    // earlier value.
                    if (conversationId == null) {
                        throw Util.unexpectedNull("conversationId", "conversationId", reader)
                    }
                }
                1 -> {
                    messageId = stringAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId",
                                "messageId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed, since the keys may arrive in
        // any order.
        if (conversationId
                == null) {
            throw Util.missingProperty("conversationId", "conversationId", reader)
        }
        if (messageId == null) {
            throw Util.missingProperty("messageId",
                    "messageId", reader)
        }
        return MessageReadModel(
                conversationId = conversationId,
                messageId = messageId)
    }

    override fun toJson(writer: JsonWriter, value: MessageReadModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        stringAdapter.toJson(writer, value.conversationId)
        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)
        writer.endObject()
    }
}
