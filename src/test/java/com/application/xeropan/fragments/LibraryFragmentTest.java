/*
 * Robolectric tests for the library tab inside GameActivity against the stub server: paged weekly
 * lessons, the buttons that open the grammar, chatbot and lesson-list screens, and the pro banner
 * with the free time left. Every activity goes through start, which records its controller so
 * tearDown can pause, stop and destroy it after each test. open builds the game and keeps it in a
 * field, because started reads the intents the game has launched. started checks the mode extra,
 * then builds LessonListActivity from that intent and returns its list.
 */
package com.application.xeropan.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.ChatBotListActivity_;
import com.application.xeropan.GrammarActivity_;
import com.application.xeropan.LessonListActivity;
import com.application.xeropan.LessonListActivity_;
import com.application.xeropan.R;
import com.application.xeropan.Robo;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.game.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {
    /**
     * Made fresh in setUp; tests set pro or timeInLessons on it before the tab is opened.
     */
    private Users.User user;
    /**
     * Every controller made by start, in order, so tearDown can close each activity the test
     * opened.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by open; started reads the game's launched intents from it.
     */
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        user = Users.create("Lena");
        XeropanApplication_.getInstance().setAccessToken(user.accessToken);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private LibraryFragment open() {
        game = start(GameActivity.class, null);
        game.findViewById(R.id.libraryTab).performClick();
        Robo.until(() -> game.getSupportFragmentManager().findFragmentById(R.id.tabContainer) instanceof LibraryFragment);
        return (LibraryFragment) game.getSupportFragmentManager().findFragmentById(R.id.tabContainer);
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, so callers wait for the
     * view before calling this.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.lessonTitle)).getText().toString();
    }

    /** Opens the screen that the tab started and returns its lesson list. */
    private RecyclerView started(LessonListActivity.Mode mode) {
        // Waits for the launch, then checks that the intent's mode matches the one expected.
        Robo.until(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(mode, next.getSerializableExtra("mode"));
        return start(LessonListActivity_.class, next).findViewById(R.id.recyclerView);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void showsTheWeeklyLessonsAndLoadsTheNextPageAtTheEnd() {
        RecyclerView list = open().weeklyLessonRecycleView;
        // The first page holds 4 lessons, and the wait also needs position 0 to be laid out before
        // its title is read.
        Robo.until(() -> list.getAdapter().getItemCount() == 4 && list.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("Present tenses: basics", title(list, 0));
        // Scrolling to the last item (position 3) loads the next page, taking the count from 4 to
        // 8; position 4 is the first lesson of page two.
        list.scrollToPosition(3);
        Robo.until(() -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(4);
        Robo.until(() -> list.getLayoutManager().findViewByPosition(4) != null);
        assertEquals("Past tenses: basics", title(list, 4));
    }

    @Test
    public void aTappedWeeklyCardOpensItsLesson() {
        RecyclerView list = open().weeklyLessonRecycleView;
        Robo.until(() -> list.getLayoutManager().findViewByPosition(0) != null);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.root).performClick();
        // Tapping the first card shows a toast with that lesson's title.
        Robo.until(() -> "Present tenses: basics".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theGrammarAndChatbotButtonsOpenTheirScreens() {
        LibraryFragment tab = open();
        // These buttons launch at once, so the intents are read with no wait.
        tab.grammarButton.performClick();
        assertEquals(GrammarActivity_.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        tab.teachBotButton.performClick();
        assertEquals(ChatBotListActivity_.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFullCatalogueAndTheExpressionLessonsOpenFromTheCatalogue() {
        LibraryFragment tab = open();
        tab.fullCatalogueButton.performClick();
        // The spinner shows while the catalogue loads and is hidden once the list screen has been
        // started with 36 items.
        assertEquals(View.VISIBLE, tab.fullCatalogueLoading.getVisibility());
        assertEquals(36, started(LessonListActivity.Mode.CATALOGUE).getAdapter().getItemCount());
        assertEquals(View.GONE, tab.fullCatalogueLoading.getVisibility());
        tab.expressionLearnerButton.performClick();
        RecyclerView expressions = started(LessonListActivity.Mode.EXPRESSION_LESSONS);
        assertEquals(6, expressions.getAdapter().getItemCount());
        assertEquals("Idioms: words", title(expressions, 0));
    }

    @Test
    public void aUserWithoutProSeesTheBannerAndTheFreeTimeLeft() {
        // Set before the tab opens; the assertion below ties this value to the label's text.
        user.timeInLessons = 600;
        LibraryFragment tab = open();
        Robo.until(() -> tab.remainingTimeUntilBlockContainer.getVisibility() == View.VISIBLE);
        assertEquals("20 min of free lessons left", tab.remainingTimeUntilBlock.getText().toString());
        assertEquals(View.VISIBLE, tab.proBanner.getVisibility());
    }

    @Test
    public void aProUserSeesNoBanner() {
        user.pro = true;
        LibraryFragment tab = open();
        // For a pro user the banner ends up gone.
        Robo.until(() -> tab.proBanner.getVisibility() == View.GONE);
    }
}
