package chat.presenter

import androidx.lifecycle.Observer

/**
 * Observer which gets notified whenever the error state of a ViewModel updates.
 */
internal class ErrorObserver<T>(private val presenter: BasePresenter<T>) : Observer<Throwable> {
    /**
     * A null update is ignored, so the presenter only receives actual errors.
     */
    override fun onChanged(t: Throwable?) {
        t?.let {
            presenter.showError(it)
        }
    }
}
