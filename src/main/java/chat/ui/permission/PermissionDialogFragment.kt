/*
 * Frameless, full-screen dialog explaining why a permission is needed, with a button that runs the
 * apply callback and closes it. The caller sets the permission type with setType; onStart then
 * fills the rationale for that type and binds the button. Style, title removal, white background
 * and window size are set across onCreate, onCreateView and onActivityCreated.
 */
package chat.ui.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StringRes
import app.resources2.StyleRes
import com.valvolor.chat.model.enums.PermissionDialogType
import com.valvolor.chat.view.custom.CustomButton

class PermissionDialogFragment(val applyCallback: () -> Unit) : DialogFragment() {

    /**
     * Skipped when no context is attached; requireView relies on the view inflated in
     * onCreateView.
     */
    private fun bindApplyButton() {
        context?.let { ctx ->
            val button = requireView().findViewById<CustomButton>(IdRes.applyButton)
            button.bind(ctx.getString(StringRes.chat_provide_access), ApplyClickListener(this))
        }
    }

    /**
     * Left null when setType is never called, which makes the description empty.
     */
    private var permissionType: PermissionDialogType? = null

    private fun bindPermissionDescription() {
        val tv: TextView? = view?.findViewById(IdRes.permissionDescription)
        tv?.text = when (permissionType) {
            PermissionDialogType.CAMERA -> context?.resources?.getString(StringRes.chat_camera_permission_rationale)
            PermissionDialogType.GALLERY -> context?.resources?.getString(StringRes.chat_gallery_permission_rationale)
            PermissionDialogType.FILES -> context?.resources?.getString(StringRes.chat_files_permission_rationale)
            null -> ""
        }
    }

    fun setType(type: PermissionDialogType?) {
        permissionType = type
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = StyleRes.DialogAnimation
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment's current theme and only switches to the no-frame style.
        setStyle(DialogFragment.STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before the dialog's content is set, so this runs
        // before the layout is inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return inflater.inflate(LayoutRes.fragment_gallery_permission_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Binding here reruns on every start, so a type set after creation is still shown.
        bindPermissionDescription()
        bindApplyButton()
    }
}
