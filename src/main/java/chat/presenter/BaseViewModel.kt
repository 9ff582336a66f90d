/*
 * Shared ViewModel base holding the UI state as LiveData, errors as a LiveEvent, and a
 * CompositeDisposable of subscriptions that is cleared when the ViewModel is cleared.
 */
package chat.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvolor.chat.core.api.LiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel<T> : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Contains the global UI state.
     */
    open val state = MutableLiveData<T>()

    open val errors = LiveEvent<Throwable>()

    private fun clearDisposables() {
        disposables.clear()
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * clear, not dispose, is used, so the container still accepts new disposables afterwards.
     */
    override fun onCleared() {
        clearDisposables()
    }
}
