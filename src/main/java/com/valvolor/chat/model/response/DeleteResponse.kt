/*
 * Reply to a delete, carrying the server's confirmation text.
 */
package com.valvolor.chat.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteResponse(val message: String? = null)
