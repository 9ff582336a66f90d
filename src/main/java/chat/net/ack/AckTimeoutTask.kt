/*
 * Timer task passing "No Ack" to the callback's once-only delivery.
 */
package chat.net.ack

import java.util.TimerTask

class AckTimeoutTask(val callback: AckCallback) : TimerTask() {

    override fun run() {
        callback.deliverOnce("No Ack")
    }
}
