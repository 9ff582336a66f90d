/*
 * Checks that the Moshi instance shared through ApiClient serializes three chat models with their
 * generated adapters: the key order it writes, defaults for absent keys, skipping of unknown keys,
 * and failures on missing or null required keys.
 */
package com.valvolor.chat.model

import com.squareup.moshi.JsonDataException
import com.valvolor.chat.core.api.ApiClient
import com.valvolor.chat.model.attachment.Attachment
import com.valvolor.chat.model.attachment.AttachmentJsonAdapter
import com.valvolor.chat.model.attachment.AttachmentType
import com.valvolor.chat.model.message.MessageReadModel
import com.valvolor.chat.model.response.DeleteResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonAdaptersTest {
    private val moshi = ApiClient.moshi

    @Test
    fun attachmentRoundTripsAndDefaultsAbsentKeys() {
        val adapter = moshi.adapter(Attachment::class.java)
        // The toString shows that the shared Moshi picks the generated adapter and wraps it with
        // nullSafe, so a null value is handled by the wrapper and never reaches the adapter
        // itself.
        assertEquals("GeneratedJsonAdapter(Attachment).nullSafe()", adapter.toString())
        val json = adapter.toJson(Attachment(AttachmentType.IMAGE, "http://x/1.jpg", "1.jpg"))
        assertEquals("""{"type":"IMAGE","url":"http://x/1.jpg","fileName":"1.jpg"}""", json)
        assertEquals(Attachment(AttachmentType.IMAGE, "http://x/1.jpg", "1.jpg"), adapter.fromJson(json))
        // The unknown key is skipped along with its nested object and array, and the absent type
        // and fileName take their constructor defaults.
        assertEquals(Attachment(url = "u"), adapter.fromJson("""{"extra":{"a":[1]},"url":"u"}"""))
        // Without the nullSafe wrapper, the generated adapter rejects null.
        assertThrows(NullPointerException::class.java) { AttachmentJsonAdapter(moshi).toJson(null) }
    }

    @Test
    fun messageReadModelRequiresBothKeys() {
        val adapter = moshi.adapter(MessageReadModel::class.java)
        val json = adapter.toJson(MessageReadModel("c1", "m1"))
        assertEquals("""{"conversationId":"c1","messageId":"m1"}""", json)
        assertEquals(MessageReadModel("c1", "m1"), adapter.fromJson("""{"x":0,"messageId":"m1","conversationId":"c1"}"""))
        // A required key that is missing or explicitly null fails instead of giving a partial
        // model.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"conversationId":"c1"}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"conversationId":null,"messageId":"m1"}""") }
    }

    @Test
    fun deleteResponseKeepsDefaultWhenAbsent() {
        val adapter = moshi.adapter(DeleteResponse::class.java)
        assertEquals("GeneratedJsonAdapter(DeleteResponse).nullSafe()", adapter.toString())
        assertEquals(DeleteResponse("deleted"), adapter.fromJson(adapter.toJson(DeleteResponse("deleted"))))
        assertEquals(DeleteResponse(), adapter.fromJson("""{"other":true}"""))
        // An absent message key keeps the no-argument default, while an explicit null is passed
        // through as null.
        assertEquals(DeleteResponse(null), adapter.fromJson("""{"message":null}"""))
    }
}
