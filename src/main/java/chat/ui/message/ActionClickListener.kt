/*
 * Click handler that reports its message to the adapter's listener as an action on the primary
 * view.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message

class ActionClickListener(
        private val adapter: MessageAdapter,
        private val message: Message,
        private val action: MessageAdapter.Action
) : View.OnClickListener {

    override fun onClick(view: View) = adapter.listener.onAction(message, action.primaryView)
}
