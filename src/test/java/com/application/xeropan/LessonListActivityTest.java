/*
 * Tests the grammar lesson list for one group at level 2 against StubServer, where the user has a
 * stored practice result. show builds the activity in GRAMMAR_LESSONS mode and waits until the
 * third card is laid out. card reads a laid-out card by adapter position, and text reads a
 * TextView on it. A lesson counts as opened when a toast with its title appears. The test object
 * itself subscribes to the default EventBus to count info events; tearDown destroys the activity
 * and unregisters it. The tests cover card texts, stars and tags, opening free and Pro lessons,
 * rebinding odd data, the tooltip, the info icon, the locked-lesson dialog, and entry from the
 * grammar screen.
 */
package com.application.xeropan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.xeropan.adapters.LessonRecyclerAdapter;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.model.AssignmentDTO;
import com.application.xeropan.core.event.OpenLessonInfoEvent;
import com.application.xeropan.models.PositionInfo;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.views.LessonListItemView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.Profiles;
import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class LessonListActivityTest {
    private ActivityController<LessonListActivity_> controller;
    private LessonListActivity activity;
    private Users.User dora;
    /**
     * Raised by onInfo only while this test object is registered on the default EventBus.
     */
    private int infoEvents;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        dora = Users.create("Dora");
        // Stores a practice result for the review lesson, the group's third card, before the list
        // first loads.
        Profiles.practise(dora, "Articles: review", 1, 40);
        XeropanApplication_.getInstance().setAccessToken(dora.accessToken);
        show();
    }

    private void show() {
        // The mode, level and group extras choose the lessons; for this group the server returns
        // three.
        controller = Robolectric.buildActivity(LessonListActivity_.class, LessonListActivity_.intent(XeropanApplication_.getInstance())
                .mode(LessonListActivity.Mode.GRAMMAR_LESSONS).level(2).group("Articles").get()).setup();
        activity = controller.get();
        // card(2) stays null until the third item is laid out, so this waits for the loaded list.
        Robo.until(() -> card(2) != null);
    }

    @After
    public void tearDown() {
        controller.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onInfo(OpenLessonInfoEvent event) {
        infoEvents++;
    }

    private LessonListItemView card(int position) {
        // findViewByPosition returns null for items that are not laid out.
        return (LessonListItemView) activity.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheGroupsLessonsWithTypeStarsAndLockedTag() {
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("Articles: basics", text(card(0), R.id.lessonTitle));
        // The type line joins the lesson type and length; the third card shows only its length.
        assertEquals("Grammar · 5 min", text(card(0), R.id.lessonTypeText));
        assertEquals("Grammar practice · 10 min", text(card(1), R.id.lessonTypeText));
        assertEquals("15 min", text(card(2), R.id.lessonTypeText));
        // The practised card lights its second star but not its third; the first card lights none.
        assertTrue(card(2).findViewById(R.id.star2).isActivated());
        assertFalse(card(2).findViewById(R.id.star3).isActivated());
        assertFalse(card(0).findViewById(R.id.star1).isActivated());
        // The first lesson is tagged Free; the third is tagged Pro, and its tag is visible.
        assertEquals("Free", text(card(0), R.id.subscriptionStateTag));
        assertEquals("Pro", text(card(2), R.id.subscriptionStateTag));
        assertEquals(View.VISIBLE, card(2).findViewById(R.id.subscriptionStateTag).getVisibility());
    }

    @Test
    public void aTappedCardOpensItsLesson() {
        // A free lesson opens on tap, shown by the toast with its title.
        card(1).findViewById(R.id.root).performClick();
        Robo.until(() -> "Articles: practice".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aProUserOpensAProLesson() {
        // The Pro flag is read when the list loads, so the activity is rebuilt. The locked lesson
        // then opens at once, where a free user gets the dialog.
        dora.pro = true;
        controller.destroy();
        show();
        card(2).findViewById(R.id.root).performClick();
        Robo.until(() -> "Articles: review".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLessonWithoutTypeBindsAndOpensAndAnAssignmentWithoutLessonBlanksTheCard() {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(activity.adapter.getLesson(0)).getAsJsonObject();
        // Removing lessonType from the JSON leaves the type null; the rebound card falls back to
        // Video lesson and still opens.
        json.remove("lessonType");
        PositionInfo position = new PositionInfo(0, true, false, false);
        card(0).bind(position, gson.fromJson(json, LessonDTO.class), LessonListActivity.Mode.GRAMMAR_LESSONS, false, false,
                LessonRecyclerAdapter.ItemLocation.ON_LESSON_LIST);
        assertEquals("Video lesson · 5 min", text(card(0), R.id.lessonTypeText));
        card(0).findViewById(R.id.root).performClick();
        Robo.until(() -> "Articles: basics".equals(ShadowToast.getTextOfLatestToast()));

        // An assignment holding only an id, with no lesson, leaves the title empty and the card
        // disabled.
        card(1).bindWithAssignment(position, gson.fromJson("{\"id\":\"a1\"}", AssignmentDTO.class),
                LessonListActivity.Mode.GRAMMAR_LESSONS, false, false, null);
        assertEquals("", text(card(1), R.id.lessonTitle));
        assertFalse(card(1).findViewById(R.id.root).isEnabled());
    }

    @Test
    public void theConfirmedTooltipOpensTheFirstLessonWithoutStars() {
        ArrayList<View> tooltip = new ArrayList<>();
        Robo.until(() -> {
            // findViewsWithText appends to the list, so the loop ends as soon as one view with the
            // next-lesson tooltip text exists.
            activity.getWindow().getDecorView().findViewsWithText(tooltip, activity.getString(R.string.tooltip_next_lesson), View.FIND_VIEWS_WITH_TEXT);
            return !tooltip.isEmpty();
        });
        // Confirming the tooltip opens the first lesson, the one with no stars.
        tooltip.get(0).performClick();
        Robo.until(() -> "Articles: basics".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theInfoIconPostsItsEventOncePerBind() {
        // Registered here rather than in setUp, so only this test counts events.
        EventBus.getDefault().register(this);
        card(0).findViewById(R.id.infoIconContainer).performClick();
        card(0).findViewById(R.id.infoIconContainer).performClick();
        // A second click within the same bind posts nothing more.
        assertEquals(1, infoEvents);
        // Rebinding restores the listener; hasOnClickListeners shows that the rebind has happened.
        activity.adapter.notifyDataSetChanged();
        Robo.until(() -> card(0) != null && card(0).findViewById(R.id.infoIconContainer).hasOnClickListeners());
        card(0).findViewById(R.id.infoIconContainer).performClick();
        assertEquals(2, infoEvents);
    }

    @Test
    public void aClosedLockedLessonDialogShowsTheProBannerAndTheListMakesRoom() {
        // A free user tapping a Pro lesson gets the locked-lesson dialog.
        card(2).findViewById(R.id.root).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> box = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(box, "Don't show this again", View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) box.get(0)).setChecked(true);
        // The checkbox is ticked before the dialog closes with its negative button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Robo.until(() -> activity.proBanner.getVisibility() == View.VISIBLE);
        // The list's bottom padding equals the banner height, so the banner covers no card.
        assertEquals(activity.proBanner.getLayoutParams().height, activity.recyclerView.getPaddingBottom());
        card(2).findViewById(R.id.root).performClick();
        // With the box ticked, a second tap opens no new dialog; the latest dialog is still the
        // closed one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aGroupTappedOnTheGrammarScreenListsItsLessons() {
        GrammarActivity grammar = Robolectric.buildActivity(GrammarActivity_.class,
                GrammarActivity_.intent(XeropanApplication_.getInstance()).level(2).get()).setup().get();
        View root = grammar.findViewById(R.id.root);
        // The wait covers both the page tagged 2 and its adapter being set, since the page can
        // exist before its items.
        Robo.until(() -> root.findViewWithTag(2) != null && ((ListView) root.findViewWithTag(2)).getAdapter() != null);
        ListView page = root.findViewWithTag(2);
        // A click at position 1 starts LessonListActivity with mode, level and group extras; that
        // row's group is Future forms.
        page.performItemClick(null, 1, 1);
        Intent next = shadowOf(grammar).getNextStartedActivity();
        assertEquals(LessonListActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(LessonListActivity.Mode.GRAMMAR_LESSONS, next.getSerializableExtra("mode"));
        assertEquals(2, next.getIntExtra("level", 0));
        assertEquals("Future forms", next.getStringExtra("group"));
    }
}
