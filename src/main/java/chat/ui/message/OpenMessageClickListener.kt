/*
 * Click handler that forwards its message and the adapter to handleMessageClick.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message

class OpenMessageClickListener(private val adapter: MessageAdapter, private val message: Message) : View.OnClickListener {

    override fun onClick(view: View) {
        handleMessageClick(adapter, message)
    }
}
