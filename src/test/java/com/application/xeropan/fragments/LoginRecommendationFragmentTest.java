/*
 * Robolectric tests for the login recommendation fragment, hosted on the splash screen with
 * commitNow or shown by GameActivity. Google and Facebook logins run through Robo.signIn, which
 * drives the sign-in screen the host started and returns its result. Success means the splash
 * finishes, the token and provider user are set, exactly one UserLoggedInEvent arrives, and
 * GameActivity starts. Cancelled or refused logins leave no token and re-enable the buttons. The
 * test registers itself on the default EventBus in setUp and unregisters in tearDown, so the event
 * count stays within one test.
 */
package com.application.xeropan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.xeropan.R;
import com.application.xeropan.Robo;
import com.application.xeropan.SplashActivity;
import com.application.xeropan.SplashActivity_;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.event.UserLoggedInEvent;
import com.application.xeropan.game.GameActivity;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.views.PulseLoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.ClassRooms;
import server.Logins;
import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class LoginRecommendationFragmentTest {
    private XeropanApplication app;
    /**
     * Counts UserLoggedInEvent posts that reach this test through EventBus; a new test instance
     * starts it at zero.
     */
    private int loggedInEvents;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = XeropanApplication_.getInstance();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * With greenrobot's default POSTING mode this runs on the posting thread.
     */
    @Subscribe
    public void onLoggedIn(UserLoggedInEvent event) {
        loggedInEvents++;
    }

    private SplashActivity splashWithRecommendation() {
        // No token is set here, so the splash stays open and hosts the fragment.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        splash.getSupportFragmentManager().beginTransaction()
                .add(R.id.root, LoginRecommendationFragment_.builder().build()).commitNow();
        return splash;
    }

    private void addAccount(String name, String type) {
        // Adds a device account through the shadow AccountManager; the account type picks the
        // provider, Facebook or Google, in the tests below.
        shadowOf(AccountManager.get(app)).addAccount(new Account(name, type));
    }

    private void assertSignedInAndGameStarted(SplashActivity splash, Users.User user) {
        Robo.until(splash::isFinishing);
        assertEquals(user.accessToken, app.getAccessToken());
        assertEquals(user.id, app.getUser().getId());
        assertTrue(app.getUser().isRegisteredWithProvider());
        // Exactly one event: a second post would fail here just as a missing one would.
        assertEquals(1, loggedInEvents);
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facebookLoginKeepsTheTutorialUserAndStartsTheGame() throws Exception {
        addAccount("anna@example.com", "com.facebook.auth.login");
        SplashActivity splash = splashWithRecommendation();
        // The learner is a plain user whose token is set before login; the Facebook user later
        // carries its level 3, so the progress is kept.
        Users.User learner = Users.create("Learner");
        learner.level = 3;
        app.setAccessToken(learner.accessToken);
        splash.findViewById(R.id.facebookLogin).performClick();
        // While the Facebook sign-in runs, the Google button is disabled.
        assertFalse(splash.findViewById(R.id.googleLogin).isEnabled());
        Robo.signIn(splash);
        assertSignedInAndGameStarted(splash, learner);
        assertEquals(3, Logins.user("facebook", "anna@example.com").level);
        // No student is set for a user who is not in a class.
        assertNull(app.getStudent());
    }

    @Test
    public void googleLoginOfAClassroomMemberKeepsTheStudent() throws Exception {
        Users.User user = Logins.user("google", "ben@example.com");
        // The Google user is enrolled in a class before login, so the application's student is set
        // afterwards.
        ClassRooms.enrol(user);
        addAccount("ben@example.com", "com.google");
        SplashActivity splash = splashWithRecommendation();
        splash.findViewById(R.id.googleLogin).performClick();
        Robo.signIn(splash);
        assertSignedInAndGameStarted(splash, user);
        assertNotNull(app.getStudent());
    }

    @Test
    public void cancelledSignInResetsTheButtons() {
        // No device account is added, and the test expects the flow to end with no token and the
        // splash still open.
        SplashActivity splash = splashWithRecommendation();
        ViewGroup content = splash.findViewById(android.R.id.content);
        splash.findViewById(R.id.facebookLogin).performClick();
        Robo.signIn(splash);
        // Lets 200 ms of clock time pass so delayed posts finish before the buttons are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The last child of the content view must not be a PulseLoadingView, so the loading
        // overlay has been removed.
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof PulseLoadingView);
        assertTrue(splash.findViewById(R.id.facebookLogin).isEnabled());
        assertTrue(splash.findViewById(R.id.googleLogin).isEnabled());
        assertTrue(splash.findViewById(R.id.close).isEnabled());
        assertNull(app.getAccessToken());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refusedLoginShowsTheError() throws Exception {
        // The user exists only as a Facebook login, but the device account is of the Google type,
        // so the login is refused with loginAuthError and no event.
        Logins.user("facebook", "cara@example.com");
        addAccount("cara@example.com", "com.google");
        SplashActivity splash = splashWithRecommendation();
        splash.findViewById(R.id.googleLogin).performClick();
        Robo.signIn(splash);
        Robo.until(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(splash.getString(R.string.loginAuthError), message.getText().toString());
        assertTrue(splash.findViewById(R.id.googleLogin).isEnabled());
        assertNull(app.getAccessToken());
        assertEquals(0, loggedInEvents);
    }

    @Test
    public void closeRemovesTheRecommendationFromTheGame() {
        // A user object is set before the game is built, so the game adds the recommendation
        // fragment to R.id.root.
        app.setUser(new UserDTO());
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        assertNotNull(game.getSupportFragmentManager().findFragmentById(R.id.root));
        game.findViewById(R.id.close).performClick();
        Robo.until(() -> game.getSupportFragmentManager().findFragmentById(R.id.root) == null);
        // Destroyed by hand because this activity is not tracked by any tearDown.
        controller.destroy();
    }
}
