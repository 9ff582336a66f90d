/*
 * Drives the class-room onboarding screen in Robolectric against StubServer, whose Users,
 * ClassRooms and Logins record what the app sends. start builds the activity with a ClassRoom
 * parsed from JSON holding only its code, and slide lets page animations finish. One test enters a
 * name and picks an interest, then checks the server, the stored student and settings, and that
 * the activity finishes. The other opens the login page and goes back, then signs in with a device
 * account and checks the token and the enrollment.
 */
package com.application.xeropan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.utils.UiUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import server.ClassRooms;
import server.Logins;
import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class ClassRoomOnboardingActivityTest {
    private XeropanApplication app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = XeropanApplication_.getInstance();
    }

    private ClassRoomOnboardingActivity start(String code) {
        // The code goes into the JSON unescaped, so it must not contain quotes; Gson leaves every
        // other field unset.
        ClassRoom classRoom = new Gson().fromJson("{\"code\": \"" + code + "\"}", ClassRoom.class);
        return Robolectric.buildActivity(ClassRoomOnboardingActivity_.class,
                ClassRoomOnboardingActivity_.intent(app).classRoom(classRoom).get()).setup().get();
    }

    /** Taps a UxMainButtonView. */
    private static void tap(View page, int button) {
        ((ViewGroup) page.findViewById(button)).getChildAt(0).performClick();
    }

    private static void slide() {
        // Advances the paused main looper's clock by twice ANIM_TIME and runs each task that comes
        // due, so slide animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClassRoomOnboardingActivity.ANIM_TIME * 2));
    }

    @Test
    public void nameThenInterestsJoinsTheClass() throws Exception {
        Users.User user = Users.create("guest");
        app.setAccessToken(user.accessToken);
        String code = ClassRooms.open("Ms Green");
        ClassRoomOnboardingActivity activity = start(code);
        View name = activity.findViewById(R.id.firstFragmentContainer);
        View interests = activity.findViewById(R.id.thirdFragmentContainer);
        ((EditText) name.findViewById(R.id.nameInput)).setText("Dora");
        // Waiting for the interests page to show is enough: by then the server holds the name and
        // the enrollment, and the app a student.
        tap(name, R.id.actionButton);
        Robo.until(() -> interests.getVisibility() == View.VISIBLE);
        assertEquals("Dora", user.name);
        assertEquals(List.of(user.id), ClassRooms.students(code));
        assertNotNull(app.getStudent());

        slide();
        ((ViewGroup) interests.findViewById(R.id.interestContainer)).getChildAt(0).performClick();
        // Confirming the first interest must store it as classroom_interests, mark the chooser
        // shown and finish the activity.
        tap(interests, R.id.actionButton);
        Robo.until(activity::isFinishing);
        assertEquals("Travel", user.options.get("classroom_interests"));
        assertTrue(app.getSettings().isClassroomInterestChooserShown());
    }

    @Test
    public void socialLoginJoinsTheClassAndBackReturnsToTheName() throws Exception {
        // Adds a device account of the login provider's account type, so the sign-in step has an
        // account to use.
        shadowOf(AccountManager.get(app)).addAccount(new Account("hal@example.com", "com.facebook.auth.login"));
        String code = ClassRooms.open("Mr White");
        ClassRoomOnboardingActivity activity = start(code);
        View name = activity.findViewById(R.id.firstFragmentContainer);
        View login = activity.findViewById(R.id.secondFragmentContainer);
        tap(name, R.id.secondaryActionButton);
        slide();
        // A translationX of 0 means the login page has slid fully onto the screen.
        assertEquals(0f, login.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.backArrow).getVisibility());
        activity.findViewById(R.id.backButtonContainer).performClick();
        slide();
        // Back slides the page out to the screen width and hides the arrow again.
        assertEquals(UiUtils.getWidth(activity), login.getTranslationX(), 0f);
        assertEquals(View.GONE, activity.findViewById(R.id.backArrow).getVisibility());

        tap(name, R.id.secondaryActionButton);
        slide();
        login.findViewById(R.id.facebookLogin).performClick();
        Robo.signIn(activity);
        Robo.until(() -> activity.findViewById(R.id.thirdFragmentContainer).getVisibility() == View.VISIBLE);
        // Logins maps the provider and account to the server user; the app must now hold that
        // user's token, and the user must be enrolled.
        Users.User user = Logins.user("facebook", "hal@example.com");
        assertEquals(user.accessToken, app.getAccessToken());
        assertEquals(List.of(user.id), ClassRooms.students(code));
    }
}
