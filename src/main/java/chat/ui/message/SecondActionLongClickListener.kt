/*
 * Long-click handler reporting a secondary-view action for its message to the adapter's listener.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message

class SecondActionLongClickListener(
        private val adapter: MessageAdapter,
        private val message: Message?,
        private val action: MessageAdapter.Action
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // A null message reports nothing, yet the long press is still consumed.
        message?.let { adapter.listener.onAction(it, action.secondaryView) }
        return true
    }
}
