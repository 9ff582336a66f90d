/*
 * Runnable that hides the given connection status view by setting it to GONE.
 */
package com.valvolor.chat.view.custom

import android.view.View

internal class ConnectionStatusHider (private val statusView: ConnectionStatusView) : Runnable {

    override fun run() {
        statusView.visibility = View.GONE
    }
}
