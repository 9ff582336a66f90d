/*
 * Attachment read from JSON by a Moshi-generated adapter; every field may be absent.
 */
package com.valvolor.chat.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(val type: AttachmentType? = null, val url: String? = null, val fileName: String? = null)
