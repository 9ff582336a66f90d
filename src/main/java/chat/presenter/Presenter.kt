/*
 * Lifecycle callbacks for a presenter, plus showValue to deliver a T. onViewCreated and onPause
 * default to doing nothing.
 */
package chat.presenter

import android.os.Bundle

interface Presenter<T> {
    fun onCreate(args: Bundle?)
    fun onViewCreated(savedInstanceState: Bundle?) {
    }
    fun onStart()
    fun onResume()
    fun onPause() {
    }
    fun onStop()
    fun onDestroy()
    fun showValue(value: T)
}
