/*
 * Chat message whose fields all have defaults, so send can build one without server values.
 * isExpanded is a body property: data-class equals and copy ignore it, and @Transient marks its
 * field transient.
 */
package com.valvolor.chat.model.message

import com.valvolor.chat.model.attachment.Attachment

data class Message(
        val id: String = "",
        val conversationId: String = "",
        val senderId: String = "",
        val text: String? = null,
        val timeStamp: String? = null,
        val attachment: Attachment? = null,
        val status: MessageStatus = MessageStatus.SENT,
        val isActionEnabled: Boolean = true
) {
    @Transient
    var isExpanded: Boolean = false
}
