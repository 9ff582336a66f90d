/*
 * Base presenter that ties a view's lifecycle to a BaseViewModel. onStart registers ValueObserver
 * and ErrorObserver on the view model's state and errors, then calls loadData. onStop clears
 * tracked disposables and removes the state observer. Subclasses hook in through the empty
 * onCreated, onResumed, onStopped and onDestroyed methods.
 */
package chat.presenter

import android.os.Bundle
import android.util.Log
import chat.events.DisposableManager
import chat.view.ViewContract

abstract class BasePresenter<T>(private val view: ViewContract,
                                private val viewModel: BaseViewModel<T>) : Presenter<T> {

    private val disposables = DisposableManager()
    private val valueObserver = ValueObserver(this)
    private val errorObserver = ErrorObserver(this)

    protected open fun onCreated() {
    }

    override fun onCreate(args: Bundle?) {
        onCreated()
    }

    protected open fun onDestroyed() {
    }

    override fun onDestroy() {
        onDestroyed()
    }

    protected open fun onResumed() {
    }

    override fun onResume() {
        onResumed()
    }

    protected open fun onStopped() {
    }

    override fun onStop() {
        // Cancels the work tracked through getDisposables before the observer is detached.
        disposables.clear()
        getViewModel().state.removeObserver(valueObserver)
        onStopped()
    }

    /**
     * Loads the data. Called from [onStart].
     */
    abstract fun loadData()

    open fun subscribe() {
        // With no activity attached, nothing is observed, but onStart still calls loadData.
        getView().context?.let {
            // Observing with the activity as owner lets LiveData deliver only while that activity
            // is at least started.
            getViewModel().state.observe(it, valueObserver)
            getViewModel().errors.observe(it, errorObserver)
        }
    }

    override fun onStart() {
        // The observers are registered before loadData runs, so the values it produces are
        // delivered.
        subscribe()
        loadData()
    }

    protected abstract fun getViewModel(): BaseViewModel<T>

    protected abstract fun getView(): ViewContract

    protected fun getDisposables(): DisposableManager = disposables

    open fun showError(error: Throwable) {
        Log.e("ViewState Error", error.message
                ?: "No detailed error message can be found.")
        error.printStackTrace()
    }
}
