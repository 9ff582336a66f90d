/*
 * Backs a RecyclerView of chat messages in which each null entry of items is drawn as a
 * placeholder row (view type 0) and each message as an Action row (view type 1). setMessages
 * replaces the whole list and appends the placeholder when isEmptyItemShown is set. showEmptyItem
 * and hideEmptyItem instead post the placeholder's insert and removal to the list view, and they
 * coordinate through emptyItemPosition and isEmptyItemPosted. Binding fills an Action row from its
 * message and attaches a fresh set of click and long-click listeners each time.
 */
package chat.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.resources2.util.image.PhotoLoader
import com.valvolor.chat.model.attachment.AttachmentType
import com.valvolor.chat.model.message.Message
import kotlin.jvm.internal.Ref

/**
 * Message rows; a null item is the empty placeholder row.
 */
class MessageAdapter(val context: Context, val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onAction(message: Message, view: View?)
    }

    /**
     * Code outside the adapter reads this list too: handleAttachmentClick scans it to decide
     * whether a url belongs to an image. Any change made to it needs a matching notify call before
     * the RecyclerView shows it.
     */
    val items: MutableList<Message?> = mutableListOf()

    /**
     * Only setMessages reads this flag, so changing it takes effect at the next full replacement
     * of the list, not at once.
     */
    var isEmptyItemShown = false

    /**
     * Where the placeholder goes: after the messages, as they stand when the posted insert runs.
     */
    private val emptyItemPosition = Ref.IntRef()

    /**
     * showEmptyItem sets this and hideEmptyItem clears it, so a second hideEmptyItem with no show
     * in between posts nothing.
     */
    private var isEmptyItemPosted = false

    fun setMessages(messages: List<Message>) {
        items.clear()
        items.addAll(messages)
        if (isEmptyItemShown) items.add(null)
        // Example: with 3 messages the position becomes 3, just past them, which is also where the
        // appended null sits when isEmptyItemShown is true.
        emptyItemPosition.element = messages.size
        notifyDataSetChanged()
    }

    /**
     * Posts the placeholder's insert; hideEmptyItem posts its removal behind it, once per insert.
     */
    fun showEmptyItem(list: View) {
        isEmptyItemPosted = true
        // The position is read from items as they stand now, so if items already ends with a null
        // from setMessages, it points past that null. The runnable receives the shared ref, so a
        // setMessages call that runs before the post executes overwrites this value.
        emptyItemPosition.element = items.size
        // Posting defers the insert to a later pass of the view's message queue instead of
        // changing the adapter in the middle of the current call.
        list.post(InsertItemRunnable(this, emptyItemPosition))
    }

    fun hideEmptyItem(list: View) {
        // Posts to the same view run in order, so this removal stays behind the insert it undoes.
        if (isEmptyItemPosted) list.post(RemoveEmptyItemRunnable(this))
        isEmptyItemPosted = false
    }

    /**
     * Holds the views of one message row, found once when the holder is created so binding needs
     * no lookups. expand and collapse only switch the delete view between VISIBLE and GONE, and
     * GONE also frees its space in the layout.
     */
    class Action(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val primaryView: TextView = itemView.findViewById(R.id.messageText)
        val secondaryView: View = itemView.findViewById(R.id.deleteButton)
        val statusView: TextView = itemView.findViewById(R.id.statusText)
        val imageView: ImageView = itemView.findViewById(R.id.attachmentImage)
        val fileView: TextView = itemView.findViewById(R.id.attachmentName)

        fun expand() {
            secondaryView.visibility = View.VISIBLE
        }

        fun collapse() {
            secondaryView.visibility = View.GONE
        }
    }

    private class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = items.size

    /**
     * A null item maps to 0 and anything else to 1. onCreateViewHolder chooses the holder class
     * from this, and onBindViewHolder relies on that pairing when it casts.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) EmptyHolder(inflater.inflate(R.layout.item_message_empty, parent, false))
        else Action(inflater.inflate(R.layout.item_message, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder row has nothing to bind. Returning here also keeps the cast on the next
        // line from ever receiving an EmptyHolder.
        val message = items[position] ?: return
        val action = holder as Action
        action.primaryView.text = message.text
        action.statusView.text = message.status.name
        // This is set on every bind because holders are recycled. Without it, a row last used for
        // an expanded message would keep its delete view showing.
        if (message.isExpanded) action.expand() else action.collapse()
        val attachment = message.attachment
        // For IMAGE the image view shows, and for FILE the file name shows. With no attachment, or
        // with any other type, both stay hidden.
        action.imageView.visibility = if (attachment?.type == AttachmentType.IMAGE) View.VISIBLE else View.GONE
        action.fileView.visibility = if (attachment?.type == AttachmentType.FILE) View.VISIBLE else View.GONE
        action.fileView.text = attachment?.fileName
        // The image loads without crossfade, so a recycled row swaps its picture at once.
        if (attachment?.type == AttachmentType.IMAGE) PhotoLoader.load(action.imageView, attachment.url!!, false)
        // The row click uses a different listener class depending on whether the message has an
        // attachment.
        action.itemView.setOnClickListener(
                if (attachment == null) OpenMessageClickListener(this, message) else SelectMessageClickListener(this, message))
        // New listener objects are made on every bind, so each one captures this message and
        // holder rather than those from the row's earlier use.
        action.primaryView.setOnClickListener(ActionClickListener(this, message, action))
        action.primaryView.setOnLongClickListener(ActionLongClickListener(this, message, action))
        action.secondaryView.setOnClickListener(SecondActionClickListener(this, message, action))
        action.secondaryView.setOnLongClickListener(SecondActionLongClickListener(this, message, action))
        action.statusView.setOnClickListener(StatusToggleClickListener(message, action))
        action.statusView.setOnLongClickListener(StatusLongClickListener(this, message, action))
        action.imageView.setOnClickListener(AttachmentClickListener(this, message))
        action.fileView.setOnClickListener(MessageContentClickListener(this, message))
    }
}
