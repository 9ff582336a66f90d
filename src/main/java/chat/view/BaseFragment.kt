/*
 * Fragment base that forwards each lifecycle callback to its presenter after running the
 * framework's own method, and exposes its host activity as the ViewContract context. The presenter
 * receives the fragment arguments in onCreate and the saved state in onViewCreated.
 */
package chat.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import chat.presenter.Presenter
import java.util.HashMap

abstract class BaseFragment<T> : Fragment(), ViewContract {

    override val context: AppCompatActivity?
        get() = try {
            requireActivity() as AppCompatActivity
        } catch (e: Exception) {
            null
        }

    private var viewCache: HashMap<*, *>? = null

    /**
     * Called from onDestroyView, when the fragment's view is torn down while the fragment lives
     * on.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Called from every forwarded callback, starting with onCreate, so the presenter must be
     * available by then.
     */
    protected abstract fun getPresenter(): Presenter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter().onCreate(arguments)
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        getPresenter().onPause()
    }

    override fun onResume() {
        super.onResume()
        getPresenter().onResume()
    }

    override fun onStart() {
        super.onStart()
        getPresenter().onStart()
    }

    override fun onStop() {
        super.onStop()
        getPresenter().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().onViewCreated(savedInstanceState)
    }
}
