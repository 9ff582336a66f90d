/*
 * Forwards a click to the fragment's pick with the dialog type fixed at construction.
 */
package com.valvolor.chat.demo.chat.fragment.view

import android.view.View
import com.valvolor.chat.model.enums.PermissionDialogType

internal class PickClickListener(private val fragment: ChatFragment, private val type: PermissionDialogType) :
        View.OnClickListener {

    override fun onClick(view: View) = fragment.pick(type)
}
