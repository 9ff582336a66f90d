/*
 * On click, toggles the message's expanded flag, calling the action's collapse or expand only for
 * SENT messages.
 */
package chat.ui.message

import android.view.View
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageStatus

class StatusToggleClickListener(private val message: Message, private val action: MessageAdapter.Action) : View.OnClickListener {

    override fun onClick(view: View) {
        if (message.status == MessageStatus.SENT) {
            if (message.isExpanded)
                action.collapse()
            else
                action.expand()
        }
        // The flag flips whatever the status, even when neither collapse nor expand ran.
        message.isExpanded = !message.isExpanded
    }
}
