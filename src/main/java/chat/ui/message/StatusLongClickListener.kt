/*
 * Long-click handler that reports a status-view action only for messages that are SENT and have
 * actions enabled.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageStatus

class StatusLongClickListener(
        private val adapter: MessageAdapter,
        private val message: Message,
        private val action: MessageAdapter.Action
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (message.status == MessageStatus.SENT && message.isActionEnabled)
            adapter.listener.onAction(message, action.statusView)
        // The press is consumed even when no action was reported.
        return true
    }
}
