/*
 * Click handler that, like OpenMessageClickListener, forwards its message to handleMessageClick.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message

class SelectMessageClickListener(private val adapter: MessageAdapter, private val message: Message) : View.OnClickListener {

    override fun onClick(view: View) = handleMessageClick(adapter, message)
}
