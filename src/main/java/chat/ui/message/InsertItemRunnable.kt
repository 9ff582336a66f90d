/*
 * Inserts a null placeholder at the position read at run time, notifies the adapter, and flips
 * isEmptyItemShown.
 */
package chat.ui.message

import kotlin.jvm.internal.Ref

class InsertItemRunnable(private val adapter: MessageAdapter, private val position: Ref.IntRef) : Runnable {

    override fun run() {
        adapter.items.add(position.element, null)
        adapter.notifyItemInserted(position.element)
        adapter.isEmptyItemShown = !adapter.isEmptyItemShown
    }

}
