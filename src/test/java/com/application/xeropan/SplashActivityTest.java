/*
 * Checks where the splash screen goes: with an access token set it starts GameActivity and
 * finishes, and without one it starts nothing and stays open. No stub server is started in this
 * class.
 */
package com.application.xeropan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void signedInSessionGoesToTheGame() {
        // Any token that is set before the splash is built counts as a session in this test.
        XeropanApplication_.getInstance().setAccessToken("token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutSessionTheSplashStays() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
