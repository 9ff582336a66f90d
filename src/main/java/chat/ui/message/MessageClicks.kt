package chat.ui.message

import android.content.Intent
import android.net.Uri
import com.valvolor.chat.demo.imageviewer.ImageViewerActivity
import com.valvolor.chat.model.attachment.AttachmentType
import com.valvolor.chat.model.message.Message

/**
 * Opens an attachment: an image in the image viewer, any other file in the app that views it.
 */
fun handleAttachmentClick(adapter: MessageAdapter, url: String?) {
    url ?: return
    val image = adapter.items.any { it?.attachment?.url == url && it?.attachment?.type == AttachmentType.IMAGE }
    val intent = if (image) Intent(adapter.context, ImageViewerActivity::class.java).putExtra("imageUri", url)
    else Intent(Intent.ACTION_VIEW, Uri.parse(url))
    adapter.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Opening a message opens its attachment, if it has one.
 */
fun handleMessageClick(adapter: MessageAdapter, message: Message) {
    message.attachment?.let { handleAttachmentClick(adapter, it.url) }
}
