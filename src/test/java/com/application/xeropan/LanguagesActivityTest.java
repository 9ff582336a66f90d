/*
 * Tests the language picker. A tapped row sends the language to the server, sets the locale and
 * settings, starts the splash activity with task-clearing flags and exits the process. A
 * SecurityManager installed for each test counts exit calls and throws instead, so the test JVM
 * keeps running; tearDown removes it. pick taps a row and waits for one more exit. A second test
 * has the request refused, checks the overlay is removed and nothing exits, then retries with a
 * valid token.
 */
package com.application.xeropan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.models.enums.LanguageSelection;
import com.application.xeropan.views.PulseLoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Locale;

import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class LanguagesActivityTest {
    private Users.User user;
    /**
     * Written inside checkExit and read by the waiting test; volatile keeps the count visible
     * across threads.
     */
    private volatile int exits;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        user = Users.create("Anna");
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exits++;
                // Throwing cancels the exit, after the counter has been raised.
                throw new SecurityException("exit");
            }

            // Allows every other permission check, including the one tearDown needs to remove this
            // manager.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
    }

    @After
    public void tearDown() {
        System.setSecurityManager(null);
    }

    /**
     * Sends a down and, 10 ms later, an up at 5 px inside the row's top-left corner, in the list's
     * own coordinates.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5;
        float y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void pick(LanguagesActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The count taken before the tap makes each pick wait for its own exit, not an earlier
        // one.
        int before = exits;
        tap(list, position);
        Robo.until(() -> exits > before);
    }

    @Test
    public void pickedLanguagesReachServerChangeLocaleAndRestart() {
        XeropanApplication_.getInstance().setAccessToken(user.accessToken);
        LanguagesActivity activity = Robolectric.buildActivity(LanguagesActivity_.class).setup().get();
        // Positions 0 and 2 are picked in turn on the same activity. Each pick must update the
        // server, the default locale and the stored language, and start SplashActivity with
        // clear-task, new-task and clear-top.
        for (int position : new int[] {0, 2}) {
            String id = LanguageSelection.getSortedLanguages(activity).get(position).getIdentifier();
            pick(activity, position);
            assertEquals(id, user.languageId);
            assertEquals(id, Locale.getDefault().getLanguage());
            assertEquals(id, XeropanApplication_.getInstance().getSettings().getLanguage());
            // getNextStartedActivity removes the intent it returns, so the second pass reads its
            // own restart.
            Intent restart = shadowOf(activity).getNextStartedActivity();
            assertEquals(SplashActivity_.class.getName(), restart.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    restart.getFlags());
        }
    }

    @Test
    public void refusedRequestHidesTheOverlayAndOffersRetry() {
        XeropanApplication_.getInstance().setAccessToken("unknown");
        LanguagesActivity activity = Robolectric.buildActivity(LanguagesActivity_.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        String id = LanguageSelection.getSortedLanguages(activity).get(1).getIdentifier();
        tap(activity.findViewById(R.id.recyclerView), 1);
        // The loading overlay is added as the content view's last child as soon as the row is
        // tapped, before any response.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof PulseLoadingView);
        // A refused request removes the overlay without exiting or finishing the activity.
        Robo.until(() -> !(content.getChildAt(content.getChildCount() - 1) instanceof PulseLoadingView));
        assertEquals(0, exits);
        assertFalse(activity.isFinishing());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        XeropanApplication_.getInstance().setAccessToken(user.accessToken);
        // With the token restored, the dialog's positive button retries the same language, which
        // reaches the server and exits.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.until(() -> exits > 0);
        assertEquals(id, user.languageId);
    }
}
