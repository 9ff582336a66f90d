/*
 * Checks how BaseFragment, BasePresenter and BaseViewModel work together, using a fragment whose
 * presenter records every value and error it shows. Adding the fragment shows loaded, and an error
 * set on errors is shown. A pause, stop and restart shows loaded again but not the error. A later
 * state value is shown, and nothing is recorded after the fragment is removed.
 */
package chat.presenter

import androidx.appcompat.app.AppCompatActivity
import chat.view.BaseFragment
import chat.view.ViewContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {
    class Model : BaseViewModel<String>()

    class Shown(private val view: ViewContract, private val model: Model) : BasePresenter<String>(view, model) {
        val shown = mutableListOf<Any>()
        override fun loadData() {
            // Writes state directly, so each call is recorded as loaded.
            model.state.value = "loaded"
        }
        override fun getViewModel() = model
        override fun getView() = view
        override fun showValue(value: String) {
            shown += value
        }
        override fun showError(error: Throwable) {
            shown += error
        }
    }

    class Screen : BaseFragment<String>() {
        val model = Model()
        val shown = Shown(this, model)
        override fun getPresenter() = shown
    }

    @Test
    fun valuesAndOneErrorReachThePresenterUntilStop() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val screen = Screen()
        controller.get().supportFragmentManager.beginTransaction().add(screen, null).commitNow()
        val error = IllegalStateException()
        screen.model.errors.value = error
        controller.pause().stop().start().resume()
        screen.model.state.value = "next"
        controller.get().supportFragmentManager.beginTransaction().remove(screen).commitNow()
        screen.model.state.value = "after stop"
        // The error appears once despite the restart, and the value set after removal is missing.
        assertEquals(listOf("loaded", error, "loaded", "next"), screen.shown.shown)
    }
}
