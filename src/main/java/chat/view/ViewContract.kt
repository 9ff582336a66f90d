package chat.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Interface between the Presenter and the View
 */
interface ViewContract {
    /**
     * Null when no AppCompatActivity is attached; callers must skip work then.
     */
    val context: AppCompatActivity?
}
