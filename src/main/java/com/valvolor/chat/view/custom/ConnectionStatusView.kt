/*
 * Banner that reports the chat connection state with a colour, a message and a white progress
 * spinner. setConnected shows the banner and paints it green or orange with the matching text. In
 * the connected state it also schedules a shared hider on the main looper to set the banner to
 * GONE. Because the same hider is reused, each new call can cancel a hide still pending from an
 * earlier call.
 */
package com.valvolor.chat.view.custom

import android.content.Context
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.chat.resources.ColorRes
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StringRes
import org.jetbrains.anko.backgroundColor

internal class ConnectionStatusView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null) :
        ConstraintLayout(context, attributeSet) {

    // Posted to the main looper so the hide runs on the UI thread whatever thread calls
    // setConnected.
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single instance is kept so that removeCallbacks can match and cancel exactly the hide this
     * view posted.
     */
    private val hider = ConnectionStatusHider(this)

    init {
        inflate(context, LayoutRes.connection_status_view, this)

        // Both branches tint the spinner white. setColorFilter(int, PorterDuff.Mode) is deprecated
        // from API 29, so newer devices get a ColorFilter instead; multiplying by white keeps each
        // channel and adding white saturates it to 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            findViewById<ProgressBar>(IdRes.loading).indeterminateDrawable?.colorFilter =
                    LightingColorFilter(
                            ContextCompat.getColor(context, ColorRes.colorWhite),
                            ContextCompat.getColor(context, ColorRes.colorWhite))
        } else {
            findViewById<ProgressBar>(IdRes.loading).indeterminateDrawable?.setColorFilter(
                    ContextCompat.getColor(context, ColorRes.colorWhite),
                    PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun setBackgroundColor(isConnected: Boolean) {
        val colorRes = if (isConnected) ColorRes.colorGreen else ColorRes.colorOrange
        findViewById<LinearLayout>(IdRes.connectionStateViewRoot).backgroundColor =
                ContextCompat.getColor(context, colorRes)
    }

    private fun setStatusText(isConnected: Boolean) {
        val textRes = if (isConnected) StringRes.chat_connected_message else StringRes.chat_connection_lost_message

        findViewById<TextView>(IdRes.stateMessage)?.text = context.getString(textRes)
    }

    /**
     * Each call shows the bar and cancels a pending hide. A connected state hides it again after
     * 1000 ms. A lost connection stays visible until the next call.
     */
    fun setConnected(connected: Boolean) {
        // Without this, a call reporting connected at 0 ms followed by one reporting lost at 500
        // ms would still hide the lost banner at 1000 ms.
        mainHandler.removeCallbacks(hider)
        visibility = View.VISIBLE
        setBackgroundColor(connected)
        setStatusText(connected)

        if (connected) {
            mainHandler.postDelayed(hider, 1000L)
        }
    }
}
