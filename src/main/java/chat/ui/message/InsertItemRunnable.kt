package chat.ui.message

import kotlin.jvm.internal.Ref

class InsertItemRunnable(adapter: MessageAdapter, private val position: Ref.IntRef) : Runnable {

    private val adapter = adapter

    override fun run() {
        // Inserts a null placeholder at the position read at run time, not at construction.
        adapter.items.add(position.element, null)
        adapter.notifyItemInserted(position.element)
        adapter.isEmptyItemShown = !adapter.isEmptyItemShown
    }

}
