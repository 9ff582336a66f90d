/*
 * Robolectric tests of the profile tab and friends feed in GameActivity, run against a local
 * server whose users, friendships and practice history the Users and Profiles helpers seed before
 * a screen opens. Activities are launched through start, which records each controller so that
 * tearDown can pause, stop and destroy it. Tests read the screen only through shown, texts and
 * find, and these see just the visible part of the window. A request is made to fail by swapping
 * the application's access token for one the server does not know, and the real token is restored
 * before Retry is pressed.
 */
package com.application.xeropan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.ProfileFriendActivity;
import com.application.xeropan.R;
import com.application.xeropan.Robo;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.event.IslandChangedEvent;
import com.application.xeropan.game.GameActivity;
import com.application.xeropan.profile.view.BarChartView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Profiles;
import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * Controllers are kept in launch order, so index 0 is the first screen a test opened. A test
     * that destroys a screen itself removes it from this list first; otherwise tearDown would run
     * the lifecycle on it a second time.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Users.User anna;
    private Users.User ben;

    /**
     * The server starts before any user is created. The first user's token is then put on the
     * application, so the screens make every request as that user.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        anna = Users.create("Anna");
        ben = Users.create("Ben");
        XeropanApplication_.getInstance().setAccessToken(anna.accessToken);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so it is ready for clicks when
     * it is returned.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private GameActivity openProfile() {
        GameActivity game = start(GameActivity.class, null);
        game.findViewById(R.id.profileTab).performClick();
        return game;
    }

    /**
     * Pre-order walk that skips a view that is not VISIBLE, together with its whole subtree, so
     * children of an INVISIBLE or GONE parent never count as shown. For a leaf view, the
     * instanceof check ends the loop before it starts.
     */
    private static void collect(View view, List<View> views) {
        if (view.getVisibility() == View.VISIBLE) {
            views.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * The walk starts from the decor view, so it covers the whole activity window. A dialog has
     * its own window and is never included.
     */
    private static List<View> shown(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        return views;
    }

    /**
     * Texts come back in layout-tree order, which lets a test read the line that directly follows
     * a known title.
     */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : shown(activity)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Returns the first visible match in tree order, or null when none is visible; this is how a
     * test checks that no spinner is left.
     */
    private static <T extends View> T find(Activity activity, Class<T> type) {
        for (View view : shown(activity)) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    @Test
    public void ownProgressShowsResultsSkillsChartCertificatesAndLevel() {
        // Two practice runs of 120 and 30 XP make the expected total of 150 XP and 2 completed
        // lessons.
        Profiles.practise(anna, "Greetings", 0, 120);
        Profiles.practise(anna, "Articles", 1, 30);
        GameActivity game = openProfile();
        Robo.settle(() -> texts(game).containsAll(List.of("150 XP", "2 lessons completed", "Beginner island: certified",
                "Explorer island: 50%", "Traveller island: 0%", "Level 2", "Vocabulary: level 3", "Grammar: level 1")));
        BarChartView chart = find(game, BarChartView.class);
        Robo.settle(() -> chart.isShown());
        // There are seven bars: the first has zero height and the last reaches the chart's minimum
        // height.
        assertEquals(7, chart.getChildCount());
        assertEquals(0, chart.getChildAt(0).getLayoutParams().height);
        assertEquals(chart.getMinimumHeight(), chart.getChildAt(6).getLayoutParams().height);
        assertTrue(texts(game).contains(game.getString(R.string.profile_login_prompt)));
    }

    @Test
    public void islandChangeFetchesTheCertificatesAgain() {
        // The later practice is recorded only on the server, so the new labels can appear only if
        // the event makes the screen fetch again.
        Profiles.practise(anna, "Greetings", 0, 150);
        GameActivity game = openProfile();
        Robo.settle(() -> texts(game).contains("Explorer island: 50%"));
        Profiles.practise(anna, "Travel", 2, 60);
        EventBus.getDefault().post(new IslandChangedEvent());
        Robo.settle(() -> texts(game).containsAll(List.of("Explorer island: certified", "Traveller island: 10%")));
    }

    @Test
    public void failedFetchOffersRetry() {
        Profiles.practise(anna, "Greetings", 0, 150);
        GameActivity game = openProfile();
        Robo.settle(() -> texts(game).contains("Explorer island: 50%"));
        // With an unknown token, the fetch started by the event fails, and that raises the Retry
        // dialog.
        XeropanApplication_.getInstance().setAccessToken("unknown");
        EventBus.getDefault().post(new IslandChangedEvent());
        Robo.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Button retry = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Retry", retry.getText().toString());
        // The token is restored and new practice is added before the click, so the 10% label
        // proves that Retry sent a new request.
        XeropanApplication_.getInstance().setAccessToken(anna.accessToken);
        Profiles.practise(anna, "Travel", 2, 60);
        retry.performClick();
        Robo.settle(() -> texts(game).contains("Traveller island: 10%"));
    }

    @Test
    public void tappedFriendOpensTheFriendsProfileWithoutCertificates() {
        Profiles.befriend(anna, ben);
        Profiles.practise(ben, "Shopping", 3, 80);
        GameActivity game = openProfile();
        Robo.settle(() -> game.findViewById(R.id.friendsTab).isEnabled());
        game.findViewById(R.id.friendsTab).performClick();
        Robo.settle(() -> texts(game).contains("Ben"));
        // Every visible TextView that shows the friend's name is clicked. Robolectric records
        // started activities but does not run them, so the test starts ProfileFriendActivity
        // itself with the recorded intent.
        for (View view : shown(game)) {
            if (view instanceof TextView && "Ben".equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ProfileFriendActivity.class.getName(), intent.getComponent().getClassName());
        ProfileFriendActivity friend = start(ProfileFriendActivity.class, intent);
        Robo.settle(() -> texts(friend).containsAll(List.of("Ben", "Level 1", "80 XP", "Speaking: level 2")));
        assertTrue(texts(friend).stream().noneMatch(text -> text.contains("island")));
        assertFalse(friend.findViewById(R.id.profileTabs).isShown());
    }

    @Test
    public void friendsFeedPagesToTheEndWithRetryAndRefreshStartsOver() {
        Users.User cleo = Users.create("Cleo");
        Profiles.befriend(anna, ben);
        Profiles.befriend(anna, cleo);
        // Odd lessons go to the third user and even lessons to the second, so the newest entry,
        // Lesson 7, belongs to the third user.
        for (int i = 1; i <= 7; i++) {
            Profiles.practise(i % 2 == 0 ? ben : cleo, "Lesson " + i, 0, 10);
        }
        GameActivity game = openProfile();
        Robo.settle(() -> game.findViewById(R.id.friendsTab).isEnabled());
        game.findViewById(R.id.friendsTab).performClick();
        RecyclerView list = game.findViewById(R.id.friendRecyclerView);
        String title = game.getString(R.string.ProfileFriendsFragment_friends_activity);
        // the friends header, the section title, the first page of five and the loading row
        Robo.settle(() -> list.getAdapter().getItemCount() == 8 && texts(game).contains(title));
        List<String> texts = texts(game);
        assertTrue(texts.containsAll(List.of("Ben", "Cleo")));
        assertEquals("Cleo practised Lesson 7 (+10 XP)", texts.get(texts.indexOf(title) + 1));
        // the next page fails; its Retry adds it below the first
        XeropanApplication_.getInstance().setAccessToken("unknown");
        // Position 7 is the loading row. Bringing it into view asks for the next page, which fails
        // because the token is unknown.
        list.scrollToPosition(7);
        Robo.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        XeropanApplication_.getInstance().setAccessToken(anna.accessToken);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second page holds the two oldest entries, so 2 header rows plus 7 entries make 9
        // once the loading row is gone.
        scrollToEnd(list, 9);
        assertTrue(texts(game).contains("Cleo practised Lesson 1 (+10 XP)"));
        assertNull(find(game, ProgressBar.class));

        Profiles.practise(ben, "Lesson 8", 0, 10);
        // Pausing and resuming the game screen is what refreshes the feed. The new entry makes 8
        // entries, so 10 rows in all, and the count of 10 shows the refresh replaced the list
        // instead of adding to it.
        controllers.get(0).pause().resume();
        scrollToEnd(list, 10);
        list.scrollToPosition(0);
        Robo.settle(() -> texts(game).contains("Ben practised Lesson 8 (+10 XP)"));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aNextPageFailingAfterTheScreenIsGoneIsDropped() {
        Profiles.befriend(anna, ben);
        for (int i = 1; i <= 7; i++) {
            Profiles.practise(ben, "Lesson " + i, 0, 10);
        }
        GameActivity game = openProfile();
        Robo.settle(() -> game.findViewById(R.id.friendsTab).isEnabled());
        game.findViewById(R.id.friendsTab).performClick();
        RecyclerView list = game.findViewById(R.id.friendRecyclerView);
        // Seven entries give a first page of five, so there are 8 rows, with the loading row at
        // position 7.
        Robo.settle(() -> list.getAdapter().getItemCount() == 8);
        XeropanApplication_.getInstance().setAccessToken("unknown");
        list.scrollToPosition(7);
        // lays the list out at once, so its page is asked for while the screen is still there
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The screen is taken out of controllers before it is destroyed here, so tearDown does not
        // destroy it again.
        controllers.remove(0).pause().stop().destroy();
        // The condition becomes true only after one second of real time, which gives the failing
        // page request time to come back. No dialog may appear for a screen that is already gone.
        long end = System.currentTimeMillis() + 1000;
        Robo.until(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Each check scrolls to the current last row, so the loading row keeps asking for pages until
     * the count reaches the target. After that, another second of main-looper time and a scroll to
     * the last position must leave the count unchanged, which shows that no page is fetched past
     * the end.
     */
    private static void scrollToEnd(RecyclerView list, int count) {
        Robo.settle(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == count;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(count - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(count, list.getAdapter().getItemCount());
    }
}
