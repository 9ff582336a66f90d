package com.valvolor.chat.model.message

data class MessageListWrapper(val messages: List<Message> = emptyList(), val total: Int = 0)
