/*
 * Click handler that opens the attachment's URL; the message must have an attachment or the !!
 * throws.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message

class MessageContentClickListener(private val adapter: MessageAdapter, private val message: Message) : View.OnClickListener {

    override fun onClick(view: View) {
        handleAttachmentClick(adapter, message.attachment!!.url)
    }
}
