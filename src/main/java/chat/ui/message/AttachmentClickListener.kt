/*
 * Click handler passing the attachment's URL, or null when there is none, to
 * handleAttachmentClick.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message

class AttachmentClickListener(private val adapter: MessageAdapter, private val message: Message) : View.OnClickListener {

    override fun onClick(view: View) = handleAttachmentClick(adapter, message.attachment?.url)
}
