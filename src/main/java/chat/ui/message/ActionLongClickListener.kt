/*
 * Long-click handler that reports the message to the adapter's listener as a primary-view action.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message

class ActionLongClickListener(
        private val adapter: MessageAdapter,
        private val message: Message,
        private val action: MessageAdapter.Action
) : View.OnLongClickListener {

    /**
     * Returning true consumes the long press, so no click follows.
     */
    override fun onLongClick(view: View): Boolean {
        adapter.listener.onAction(message, action.primaryView)
        return true
    }
}
