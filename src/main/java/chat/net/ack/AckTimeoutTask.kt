package chat.net.ack

import java.util.TimerTask

class AckTimeoutTask(val own: AckCallback) : TimerTask() {

    override fun run() {
        // Runs on the Timer thread; ignored if the ack already arrived.
        own.deliverOnce("No Ack")
    }
}
