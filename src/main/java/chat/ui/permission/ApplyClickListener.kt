/*
 * Runs the dialog's apply callback first, then dismisses the dialog.
 */
package chat.ui.permission

import android.view.View

class ApplyClickListener(private val dialog: PermissionDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.applyCallback.invoke()
        dialog.dismiss()
    }
}
