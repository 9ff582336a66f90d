/*
 * Flips isEmptyItemShown and, when the last item is a null placeholder, removes one null and
 * refreshes the whole list.
 */
package chat.ui.message

class RemoveEmptyItemRunnable(private val adapter: MessageAdapter) : Runnable {

    override fun run() {
        adapter.isEmptyItemShown = !adapter.isEmptyItemShown
        if (adapter.items.isNotEmpty() && adapter.items.lastOrNull() == null) {
            adapter.items.remove(adapter.items.last())
            adapter.notifyDataSetChanged()
        }
    }
}
