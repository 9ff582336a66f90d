/*
 * Robolectric tests of the onboarding flow that SplashActivity_ hosts in R.id.root. Each test gets
 * a fresh splash screen and its StartFragment, steps through the pages by tapping the fragment's
 * own view fields, and then checks the visible page, the user the local server recorded, or the
 * activity the splash started. tap presses the first child of a button container, shown reads a
 * single page's visibility, and find collects every view of one type under a root.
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
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.application.xeropan.R;
import com.application.xeropan.Robo;
import com.application.xeropan.SplashActivity;
import com.application.xeropan.SplashActivity_;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.game.GameActivity;
import com.application.xeropan.models.enums.LanguageSelection;
import com.application.xeropan.views.UxMainButtonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import billing.PlayStore;
import server.Logins;
import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class StartFragmentTest {
    private XeropanApplication app;
    private SplashActivity splash;
    private StartFragment start;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = XeropanApplication_.getInstance();
        splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        start = (StartFragment) splash.getSupportFragmentManager().findFragmentById(R.id.root);
    }

    /** Clicks the button inside a UxMainButtonView. */
    private static void tap(View button) {
        ((ViewGroup) button).getChildAt(0).performClick();
    }

    /**
     * Only the page's own flag is read, so a page counts as shown even when one of its parents is
     * hidden.
     */
    private static boolean shown(View page) {
        return page.getVisibility() == View.VISIBLE;
    }

    /**
     * Pre-order search that does not look inside a view that has already matched. The caller's
     * list is filled and returned, so a search can be written inline.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Taps start, the default language and the career goal, which leaves the flow on the level
     * chooser page.
     */
    private void walkToTheLevel() {
        tap(start.newStartButton);
        tap(start.languageButton);
        tap(start.careerGoalButton);
    }

    @Test
    public void walkingTheFlowCreatesTheTutorialUserAndStartsTheGame() {
        tap(start.newStartButton);
        // Clicking the selector's second child picks the second language in the sorted list, so
        // its identifier is what the server should store.
        LanguageSelection language = LanguageSelection.getSortedLanguages(splash).get(1);
        start.topLanguageSelector.getChildAt(1).performClick();
        tap(start.languageButton);
        tap(start.languageExamGoalButton);
        start.levelChooserView.setLevel(4);
        tap(start.levelChooserButton);
        tap(start.storyButton);
        tap(start.largeSkipProOfferButton);

        // The consent dialog is searched in its own window. Its next button stays disabled until
        // the first box is checked, whatever the state of the second box, and checking both boxes
        // gives the two opt-ins asserted later.
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<CheckBox> boxes = find(consent, CheckBox.class, new ArrayList<>());
        UxMainButtonView next = find(consent, UxMainButtonView.class, new ArrayList<>()).get(0);
        assertFalse(next.getChildAt(0).isEnabled());
        boxes.get(1).performClick();
        assertFalse(next.getChildAt(0).isEnabled());
        boxes.get(0).performClick();
        assertTrue(next.getChildAt(0).isEnabled());
        tap(next);

        Robo.until(splash::isFinishing);
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The exam goal is stored as 2 and the chosen level as 4. The device token is waited for
        // because it may be set only after the splash has finished.
        Users.User user = Users.byToken(app.getAccessToken());
        assertEquals(language.getIdentifier(), user.languageId);
        assertEquals(2, user.goal);
        assertEquals(4, user.level);
        assertTrue(user.optInSystem);
        assertTrue(user.optInMarketing);
        Robo.until(() -> user.deviceToken != null);
    }

    @Test
    public void backStepsOnePageBack() {
        walkToTheLevel();
        tap(start.startWithBasicLevelButton);
        start.getView().findViewById(R.id.newStartBackButton).performClick();
        assertTrue(shown(start.levelChooserContent));
        assertFalse(shown(start.storyContent));
        // Each back control goes back exactly one page: the story's back button returns to the
        // level chooser, and the container on the level chooser returns to the goal chooser.
        start.backButtonContainer.performClick();
        assertTrue(shown(start.goalChooserContent));
        assertFalse(shown(start.levelChooserContent));
    }

    @Test
    public void placementTestRecommendsItsLevel() {
        walkToTheLevel();
        tap(start.startPlacementTestButton);
        // the stand-in's test is of its middle level, 2
        Robo.until(() -> start.levelChooserView.getLevel() == 2);
        assertTrue(shown(start.levelChooserContent));
        // The recommended level is shown on the chooser first; after two seconds of main-looper
        // time, the flow has moved on to the story page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(start.storyContent));
    }

    @Test
    public void proOfferShowsTheStandInPriceAndStaysUnpaid() {
        walkToTheLevel();
        tap(start.startWithBasicLevelButton);
        tap(start.storyButton);
        Robo.until(() -> start.hintText.getText().toString().contains("€47.99"));
        assertEquals("-40%", start.mainDiscountLabel.getText().toString());
        // Without a paid purchase, the offer button opens no dialog and the offer layout stays
        // visible. Once the product is marked paid, the same tap shows a dialog.
        tap(start.proOfferButton);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shown(start.proOfferAnimatedLayout));
        PlayStore.setPaid("pro_yearly");
        tap(start.proOfferButton);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void facebookLoginFromTheStartPageGoesToTheGame() throws Exception {
        // Robolectric does not run the activities a screen starts. The test therefore builds the
        // sign-in activity from the recorded intent and passes its result code and data back to
        // the splash by hand. The login is then looked up on the server by provider and account
        // name, and its token must match the application's.
        shadowOf(AccountManager.get(app)).addAccount(new Account("eva@example.com", "com.facebook.auth.login"));
        tap(start.uxFacebookLoginButton);
        Robo.until(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(signin.AccountSignInActivity.class, started.intent).setup().get();
        shadowOf(splash).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Robo.until(splash::isFinishing);
        Users.User user = Logins.user("facebook", "eva@example.com");
        assertEquals(user.accessToken, app.getAccessToken());
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Robo.until(() -> user.deviceToken != null);
    }
}
