/*
 * Robolectric tests for the level-paged grammar and chatbot screens, run against the stub server
 * with a fresh user made in setUp. Each test builds the activity from its generated builder, then
 * calls Robo.until so the main looper delivers the fetched data. Group names are read from the
 * ListView tagged with a level number under R.id.root. The shared helper checks that only the
 * opening level is filled at first, and that clicking a tab fills the other level. The stub server
 * and access token must be set before any activity is built, because the screens fetch as soon as
 * they are set up.
 */
package com.application.xeropan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.application.xeropan.android.XeropanApplication_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class LevelPagesActivityTest {

    /**
     * Recreated for each test; a test that changes its fields (such as pro) does so before
     * building the activity.
     */
    private Users.User ben;

    @Before
    public void setUp() throws Exception {
        // The server starts before the user is created, and the token is set last, so every
        // request the activity makes is made as this user.
        StubServer.start();
        ben = Users.create("Ben");
        XeropanApplication_.getInstance().setAccessToken(ben.accessToken);
    }

    /**
     * Calls toString on each adapter item. A null adapter fails the loop condition at once and
     * yields an empty list. With firstLineOnly, only the text before the first newline is kept, so
     * an item reading "A\nB" gives "A".
     */
    private static List<String> lines(ListAdapter adapter, boolean firstLineOnly) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            String line = adapter.getItem(i).toString();
            lines.add(firstLineOnly ? line.split("\n")[0] : line);
        }
        return lines;
    }

    /** The group names on a level's page, empty until the level came. */
    private static List<String> groups(LevelPagesActivity<?> activity, int level) {
        // The level is autoboxed to an Integer tag and matched with equals. A page that is not in
        // the hierarchy yet gives null, which lines turns into an empty list.
        ListView page = activity.findViewById(R.id.root).findViewWithTag(level);
        return lines(page == null ? null : page.getAdapter(), true);
    }

    /**
     * The tab index and the level differ: in the tests below, tab 2 shows level 3 and tab 0 shows
     * level 1.
     */
    private static void showsLevelThenFetchesTheTabShown(LevelPagesActivity<?> activity, int level, List<String> groups,
                                                         int tab, int otherLevel, List<String> otherGroups) {
        Robo.until(() -> !groups(activity, level).isEmpty());
        assertEquals(groups, groups(activity, level));
        // This check runs before the tab click; an empty other level shows that the activity has
        // not filled it yet.
        assertTrue(groups(activity, otherLevel).isEmpty());
        activity.smartTabLayout.getTabAt(tab).performClick();
        Robo.until(() -> !groups(activity, otherLevel).isEmpty());
        assertEquals(otherGroups, groups(activity, otherLevel));
    }

    @Test
    public void grammarOpensAtItsLevelAndFetchesEachTabShown() {
        // setup() runs the create, start and resume steps, so the opening fetch begins here with
        // level 2 taken from the intent.
        GrammarActivity activity = Robolectric.buildActivity(GrammarActivity_.class,
                GrammarActivity_.intent(XeropanApplication_.getInstance()).level(2).get()).setup().get();
        showsLevelThenFetchesTheTabShown(activity, 2, Arrays.asList("Articles", "Future forms"),
                2, 3, Arrays.asList("Past tenses", "Modal verbs"));
        // After the click on tab 2 the pager sits on item 2, so the tab index is also the pager
        // page.
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void chatbotsOpenAtTheirLevelAndFetchEachTabShown() {
        ChatBotListActivity activity = Robolectric.buildActivity(ChatBotListActivity_.class,
                ChatBotListActivity_.intent(XeropanApplication_.getInstance()).level(3).get()).setup().get();
        showsLevelThenFetchesTheTabShown(activity, 3, Arrays.asList("Travel", "Health"),
                0, 1, Arrays.asList("Greetings", "Restaurant"));
        // On the chatbot screen the search field is gone, not just invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.searchField).getVisibility());
    }

    /**
     * Sets the text and then fires IME_ACTION_SEARCH, as the keyboard's search key would. The
     * query reaches the activity only through its editor action, not through a text change.
     */
    private static void search(GrammarActivity activity, String query) {
        EditText field = activity.findViewById(R.id.searchField);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void grammarSearchListsTheMatchesWhichOpenOrShowsTheEmptyView() {
        ben.pro = true;
        GrammarActivity activity = Robolectric.buildActivity(GrammarActivity_.class).setup().get();
        // The query is entered only once the provider holds its skeleton.
        Robo.until(() -> activity.grammarDataProvider.getSkeleton() != null);
        // The query mixes case and ends in a partial word, yet both review lessons are listed
        // below, so matching ignores case and accepts partial words.
        search(activity, "TENSES: rev");
        // The results fragment's root view is the ListView itself; it is captured once and reused
        // for the later searches.
        ListView results = (ListView) activity.searchResultsFragment.requireView();
        Robo.until(() -> activity.searchResultContainer.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Present tenses: review", "Past tenses: review"), lines(results.getAdapter(), false));
        assertEquals(View.GONE, activity.searchEmptyView.getVisibility());
        // Position 1 is the second result; the toast carrying its title shows that the tapped item
        // opened.
        results.performItemClick(null, 1, 1);
        Robo.until(() -> "Past tenses: review".equals(ShadowToast.getTextOfLatestToast()));

        // A query that matches nothing shows the empty view and leaves the adapter empty.
        search(activity, "adverbs");
        Robo.until(() -> activity.searchEmptyView.getVisibility() == View.VISIBLE);
        assertTrue(lines(results.getAdapter(), false).isEmpty());

        // An empty query hides the whole results container.
        search(activity, "");
        Robo.until(() -> activity.searchResultContainer.getVisibility() == View.GONE);
    }

    @Test
    public void failedFetchShowsTheErrorWhoseRetryFetchesAgain() {
        // The stub server knows no user with this token, so the first fetch fails and an error
        // dialog appears.
        XeropanApplication_.getInstance().setAccessToken("unknown");
        GrammarActivity activity = Robolectric.buildActivity(GrammarActivity_.class).setup().get();
        Robo.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The token is swapped to a valid user before the positive button is clicked, so the
        // retried fetch succeeds and fills level 1.
        XeropanApplication_.getInstance().setAccessToken(Users.create("Cleo").accessToken);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.until(() -> !groups(activity, 1).isEmpty());
        assertEquals(Arrays.asList("Present tenses", "Pronouns"), groups(activity, 1));
    }
}
