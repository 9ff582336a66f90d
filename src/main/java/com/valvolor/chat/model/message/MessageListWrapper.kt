/*
 * Result of a messages request; its list defaults to empty.
 */
package com.valvolor.chat.model.message

data class MessageListWrapper(val messages: List<Message> = emptyList())
