/*
 * Tests the notification settings screen against a StubServer user whose push settings start with
 * other off and weekend on. open builds the activity and waits until the study-group switch label
 * has text, which happens once the server's settings are bound. The tests cover the switches'
 * first states, the options written on each toggle, the settings and new device token sent on
 * back, switches disabled and nothing sent while notifications are blocked, and a failed load
 * whose retry succeeds.
 */
package com.application.xeropan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.XSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class DailyRoutineActivityTest {
    private Users.User user;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        user = Users.create("Cleo");
        // Keys that are not stored show as on, so the daily and study-group switches start
        // checked.
        user.pushSettings.put("other", false);
        user.pushSettings.put("weekend", true);
        XeropanApplication_.getInstance().setAccessToken(user.accessToken);
    }

    private static DailyRoutineActivity open() {
        DailyRoutineActivity activity = Robolectric.buildActivity(DailyRoutineActivity_.class).setup().get();
        Robo.until(() -> ((TextView) activity.studyGroupNotification.findViewById(R.id.label)).length() > 0);
        return activity;
    }

    private static void assertSwitch(boolean checked, boolean enabled, CompoundButton button) {
        assertEquals(checked, button.isChecked());
        assertEquals(enabled, button.isEnabled());
    }

    @Test
    public void opensWithTheServersSettingsAndStoresToggledOptions() {
        DailyRoutineActivity activity = open();
        assertSwitch(true, true, activity.dailyRoutineReminder.getSwitchButton());
        assertSwitch(false, true, activity.otherReminders.getSwitchButton());
        assertSwitch(true, true, activity.studyGroupNotification.getSwitchButton());
        assertTrue(activity.learningReminderView.getWeekendTimeToggle().isChecked());

        // Each toggle is written to user.options at once, under the server's key:
        // practice_reminder for the daily switch, follower_notifications_enabled for the
        // study-group switch.
        activity.dailyRoutineReminder.getSwitchButton().performClick();
        activity.studyGroupNotification.getSwitchButton().performClick();
        Robo.until(() -> user.options.size() == 2);
        assertEquals("false", user.options.get("practice_reminder"));
        assertEquals("false", user.options.get("follower_notifications_enabled"));
        // After these two clicks the weekend toggle is unchecked as well.
        assertFalse(activity.learningReminderView.getWeekendTimeToggle().isChecked());
    }

    @Test
    public void backSendsTheSettingsAndRegistersTheNewDeviceToken() {
        XSettings settings = XeropanApplication_.getInstance().getSettings();
        // An old token is seeded so the test can see it replaced.
        settings.setGcmToken("old-token");
        DailyRoutineActivity activity = open();
        activity.otherReminders.getSwitchButton().performClick();
        activity.onBackPressed();
        // Back sends both the settings and a device token; the wait covers the server token and
        // the confirmation toast.
        Robo.until(() -> user.deviceToken != null && ShadowToast.getTextOfLatestToast() != null);
        assertTrue(user.pushSettings.get("other"));
        // practice_reminder, never stored before, now arrives as on beside the toggled other.
        assertTrue(user.pushSettings.get("practice_reminder"));
        assertNotEquals("old-token", user.deviceToken);
        // The token sent is the one the settings now keep.
        assertEquals(settings.getGcmToken(), user.deviceToken);
        // The toast lists the enabled keys in this order.
        assertEquals("Notifications on: practice_reminder, weekend, other, study_group", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockedNotificationsTurnTheSwitchesOffAndSendNothing() {
        // Notifications are blocked at the system level before the screen opens.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        DailyRoutineActivity activity = open();
        assertEquals(View.VISIBLE, activity.getUpdatesContainer.getVisibility());
        // Every switch then shows off and cannot be changed.
        assertSwitch(false, false, activity.dailyRoutineReminder.getSwitchButton());
        assertSwitch(false, false, activity.otherReminders.getSwitchButton());
        assertSwitch(false, false, activity.studyGroupNotification.getSwitchButton());
        assertFalse(activity.learningReminderView.getWeekendTimeToggle().isChecked());
        activity.onBackPressed();
        // Nothing should happen, so the test waits 500 ms of wall time and then checks that the
        // server kept two push settings, no options and no device token.
        long end = System.currentTimeMillis() + 500;
        Robo.until(() -> System.currentTimeMillis() > end);
        assertEquals(2, user.pushSettings.size());
        assertTrue(user.options.isEmpty());
        assertNull(user.deviceToken);
    }

    @Test
    public void failedLoadShowsTheErrorWhoseRetryLoadsAgain() {
        // An unknown token makes the first load fail and shows an error dialog.
        XeropanApplication_.getInstance().setAccessToken("unknown");
        DailyRoutineActivity activity = Robolectric.buildActivity(DailyRoutineActivity_.class).setup().get();
        Robo.until(() -> ShadowDialog.getLatestDialog() != null);
        // The valid token is restored before retry, so the positive button's reload succeeds and
        // the switch ends checked.
        XeropanApplication_.getInstance().setAccessToken(user.accessToken);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.until(() -> activity.studyGroupNotification.getSwitchButton().isChecked());
    }
}
