/*
 * Drives ConnectionStatusView under Robolectric, advancing the main looper's clock by hand. A lost
 * connection shows the bar, and a regained one shows the connected text and hides the bar within
 * one second.
 */
package com.valvolor.chat.view.custom

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.resources2.IdRes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConnectionStatusViewTest {
    @Test
    fun showsStateAndHidesAfterConnecting() {
        val view = ConnectionStatusView(RuntimeEnvironment.getApplication())
        val message = view.findViewById<TextView>(IdRes.stateMessage)
        view.setConnected(false)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Connection lost. Reconnecting…", message.text.toString())
        // Two idle seconds must not hide the lost-connection bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, view.visibility)
        view.setConnected(true)
        assertEquals("Connected", message.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, view.visibility)
        view.setConnected(true)
        // A connect directly followed by a disconnect must leave the bar visible two seconds
        // later, so no hide that the connect might schedule may take effect.
        view.setConnected(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, view.visibility)
    }
}
