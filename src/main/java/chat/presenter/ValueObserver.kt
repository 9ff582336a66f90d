package chat.presenter

import androidx.lifecycle.Observer

/**
 * Observer which gets notified whenever the ViewState of a ViewModel updates.
 */
internal class ValueObserver<T>(private val presenter: BasePresenter<T>) : Observer<T> {
    override fun onChanged(value: T?) {
        // A null state is skipped, so showValue never receives null.
        value?.let {
            presenter.showValue(it)
        }
    }
}
