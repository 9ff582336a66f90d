/*
 * Attachment kinds: an image, or any other uploaded file.
 */
package com.valvolor.chat.model.attachment

enum class AttachmentType {
    IMAGE, FILE
}
