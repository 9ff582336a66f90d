/*
 * Delivery state: send starts SENDING, a failed ack gives FAILED.
 */
package com.valvolor.chat.model.message

enum class MessageStatus {
    SENDING, SENT, FAILED
}
