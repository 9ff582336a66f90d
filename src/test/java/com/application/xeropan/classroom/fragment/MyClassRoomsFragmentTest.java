/*
 * Robolectric tests for the class-rooms tab of GameActivity against the stub server: the list with
 * its unread badges, joining through the join screen, the handoff to onboarding, and error retry.
 * Rows are turned into strings of the form "code teacher badge" from the RecyclerView's attached
 * children. The join helper builds ClassroomJoinDialogActivity from the intent the game started,
 * fills it in, and hands its result back with receiveResult as the system would. Robo.settle
 * advances the looper clock, which the tab's shimmer and delayed posts need before views change.
 */
package com.application.xeropan.classroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.ClassRoomOnboardingActivity_;
import com.application.xeropan.R;
import com.application.xeropan.Robo;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.fragments.ClassroomJoinDialogActivity_;
import com.application.xeropan.game.GameActivity;
import com.application.xeropan.shop.logic.SalesFlowManager_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.ChatServlet;
import server.ClassRooms;
import server.Logins;
import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class MyClassRoomsFragmentTest {
    /**
     * The application singleton; its access token decides which user each fetch is made for.
     */
    private XeropanApplication app;
    /**
     * A plain user made in setUp, not through a provider login, whose token is set by default.
     */
    private Users.User anna;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = XeropanApplication_.getInstance();
        anna = Users.create("Anna");
        app.setAccessToken(anna.accessToken);
    }

    /**
     * Returns right after the tab click without waiting; callers wait for the rows or dialog
     * themselves.
     */
    private static GameActivity openClassRooms() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.findViewById(R.id.classRoomsTab).performClick();
        return game;
    }

    /** Each row shown: the class, its teacher and the badge when it shows. */
    private static List<String> rows(Activity game) {
        // Only attached children are read, so rows scrolled off screen are not listed. The badge
        // text is appended only when isShown, meaning the badge and all its ancestors are visible.
        // A class with two unread messages gives "<code> Ms Smith 2".
        RecyclerView list = game.findViewById(R.id.classRoomRecyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView badge = row.findViewById(R.id.unreadMessagesBadge);
            rows.add(((TextView) row.findViewById(R.id.classRoomName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.teacherName)).getText() + (badge.isShown() ? " " + badge.getText() : ""));
        }
        return rows;
    }

    /** Taps the join button and joins the class through the join screen; returns the screen's intent. */
    private static ShadowActivity.IntentForResult join(GameActivity game, String code) {
        // The join button is tapped only after the shimmer is hidden; settle lets the clock run so
        // the loading state can end.
        Robo.settle(() -> !game.findViewById(R.id.shimmerLayout).isShown());
        ((ViewGroup) game.findViewById(R.id.joinToClassroomButton)).getChildAt(0).performClick();
        // The game opens the join screen for result, so the test waits for that pending request.
        Robo.settle(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        // Built from the started intent, so the screen sees every extra the game passed.
        Activity screen = Robolectric.buildActivity(ClassroomJoinDialogActivity_.class, started.intent).setup().get();
        ((EditText) screen.findViewById(R.id.codeInput)).setText(code);
        // Each checkbox is clicked once; Next stays disabled until they are ticked and the code is
        // known.
        ViewGroup boxes = screen.findViewById(R.id.checkBoxContainer);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            boxes.getChildAt(i).performClick();
        }
        View next = ((ViewGroup) screen.findViewById(R.id.nextButton)).getChildAt(0);
        Robo.until(next::isEnabled);
        next.performClick();
        // Finishing sets the screen's result, which is then delivered to the game under the
        // original request, the way the game would receive it on device.
        Robo.until(screen::isFinishing);
        shadowOf(game).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Returned so callers can compare request codes with any screen the game opens next.
        return started;
    }

    @Test
    public void listShowsTheStudentsClassesWithTheirUnreadMessages() {
        String smith = ClassRooms.open("Ms Smith");
        String brown = ClassRooms.open("Mr Brown");
        ClassRooms.open("Mr Grey");
        // The student is enrolled in two of the three classes, so Mr Grey's class must not appear.
        ClassRooms.students(smith).add(anna.id);
        ClassRooms.students(brown).add(anna.id);
        // There are two teacher messages and one from the student herself; the expected badge "2"
        // shows that her own message is not counted as unread.
        ChatServlet.store(smith, "teacher", "Hello", null);
        ChatServlet.store(smith, "teacher", "Homework", null);
        ChatServlet.store(smith, String.valueOf(anna.id), "Hi", null);
        GameActivity game = openClassRooms();
        // The row order is not asserted; only the count and the contents are.
        Robo.settle(() -> rows(game).size() == 2 && rows(game).containsAll(List.of(smith + " Ms Smith 2", brown + " Mr Brown")));
    }

    @Test
    public void classJoinedThroughTheJoinScreenShowsInTheList() throws Exception {
        // The user is registered through a Facebook login and has a loaded profile, unlike the
        // plain user in setUp, and the join leads straight into the list.
        Users.User eve = Logins.user("facebook", "eve.classes@example.com");
        app.setAccessToken(eve.accessToken);
        SalesFlowManager_.getInstance_(app).refreshUser();
        Robo.until(() -> app.getUser() != null);
        String code = ClassRooms.open("Ms Jones");
        GameActivity game = openClassRooms();
        join(game, code);
        // The joined class must be the only row.
        Robo.settle(() -> rows(game).equals(List.of(code + " Ms Jones")));
    }

    @Test
    public void joinThatNeedsTheOnboardingGoesOnThere() {
        // The plain user from setUp joins here, and the game then moves on to onboarding.
        String code = ClassRooms.open("Mr Green");
        GameActivity game = openClassRooms();
        ShadowActivity.IntentForResult joinScreen = join(game, code);
        Robo.settle(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(ClassRoomOnboardingActivity_.class.getName(), started.intent.getComponent().getClassName());
        // The onboarding screen reuses the join screen's request code.
        assertEquals(joinScreen.requestCode, started.requestCode);
        assertEquals(code, ((ClassRoom) started.intent.getSerializableExtra(ClassRoomOnboardingActivity_.CLASS_ROOM_EXTRA)).getCode());
        // The flag asking for name choice and login is set for this user, who did not come from a
        // provider login.
        assertTrue(started.intent.getBooleanExtra(ClassRoomOnboardingActivity_.IS_NAME_CHOOSER_AND_LOGIN_NEEDED_EXTRA, false));
    }

    @Test
    public void failedFetchShowsTheErrorAndRetryFetchesAgain() {
        String code = ClassRooms.open("Mr White");
        ClassRooms.students(code).add(anna.id);
        // The user is enrolled, but the token is unknown to the server, so the first fetch fails
        // and raises the error dialog.
        app.setAccessToken("unknown");
        GameActivity game = openClassRooms();
        Robo.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The valid token is restored before the positive button is clicked, so the retried fetch
        // succeeds.
        app.setAccessToken(anna.accessToken);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.settle(() -> rows(game).equals(List.of(code + " Mr White")));
    }
}
