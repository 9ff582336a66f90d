package chat.net.ack

import io.socket.client.Ack
import java.util.Timer

abstract class AckCallback(timeoutMs: Long) : Ack {

    private var timer: Timer? = null

    private var isCalled = false

    private var timeoutMs: Long = 0

    init {
        // The timeout timer only runs for a positive timeout.
        if (timeoutMs > 0) {
            this.timeoutMs = timeoutMs
            startTimer()
        }
    }

    private fun startTimer() {
        timer = Timer()
        // Schedules a single AckTimeoutTask after timeoutMs milliseconds.
        timer?.schedule(AckTimeoutTask(this), timeoutMs)
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    abstract override fun call(vararg objects: Any)

    /**
     * Delivers at most once: the first of ack or timeout wins, and later calls return early.
     */
    @Synchronized
    fun deliverOnce(vararg objects: Any?) {
        if (isCalled)
            return
        isCalled = true
        cancelTimer()
        // The argument array is handed on as one single argument.
        call(objects)
    }

}
