/*
 * Lazily holds one CompositeDisposable and replaces it once it has been disposed, so add keeps
 * working after clear.
 */
package chat.events

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableManager {
    private var disposables: CompositeDisposable? = null

    private fun getOrCreate(): CompositeDisposable {
        return disposables?.takeIf {
            !it.isDisposed
        } ?: CompositeDisposable().also {
            disposables = it
        }
    }

    /**
     * Disposing the container cancels everything added so far; the next add gets a fresh one.
     */
    fun clear() {
        getOrCreate().dispose()
    }

    fun add(disposable: Disposable) {
        getOrCreate().add(disposable)
    }
}
