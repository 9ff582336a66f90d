package chat.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Events posted with no subscribers are dropped. A PublishSubject replays nothing to late
 * subscribers.
 */
object EventBus {
    /**
     * PublishSubject to which all events are posted.
     */
    private val publisher: PublishSubject<Any> = PublishSubject.create()

    /**
     * Get the [Observable] of (events of) specific type [T]
     */
    fun <T> eventsOfType(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    /**
     * Emit an event
     */
    fun post(event: Any) = publisher.onNext(event)
}
