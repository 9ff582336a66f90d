/*
 * Robolectric tests for the class join screen against the stub server: a known code plus every
 * ticked box enables Next, which enrols the user and finishes with RESULT_OK. The tests sign in
 * through a Facebook login and wait for the profile before opening the screen. The screen is built
 * without extras and given its code through the input field, so the class lookup runs from the
 * typed text. A refused join shows an error dialog whose positive button retries.
 */
package com.application.xeropan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.xeropan.R;
import com.application.xeropan.Robo;
import com.application.xeropan.SimpleWebViewActivity_;
import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.shop.logic.SalesFlowManager_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.ClassRooms;
import server.Logins;
import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class ClassroomJoinDialogActivityTest {
    private XeropanApplication app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = XeropanApplication_.getInstance();
    }

    /** Signs in a user registered with Facebook, with the user's profile loaded. */
    private Users.User signIn(String account) throws Exception {
        // refreshUser fetches the profile; the wait keeps the screen from opening before
        // app.getUser is filled.
        Users.User user = Logins.user("facebook", account);
        app.setAccessToken(user.accessToken);
        SalesFlowManager_.getInstance_(app).refreshUser();
        Robo.until(() -> app.getUser() != null);
        return user;
    }

    private static ClassroomJoinDialogActivity open(String code) {
        ClassroomJoinDialogActivity activity = Robolectric.buildActivity(ClassroomJoinDialogActivity_.class).setup().get();
        ((EditText) activity.findViewById(R.id.codeInput)).setText(code);
        return activity;
    }

    private static View next(Activity activity) {
        // The clickable view is the first child of the nextButton container, so its enabled state
        // is read there.
        return ((ViewGroup) activity.findViewById(R.id.nextButton)).getChildAt(0);
    }

    private static void tickBoxes(Activity activity) {
        // Each child is clicked exactly once per test.
        ViewGroup boxes = activity.findViewById(R.id.checkBoxContainer);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            boxes.getChildAt(i).performClick();
        }
    }

    @Test
    public void nextJoinsTheClassOfTheCode() throws Exception {
        Users.User user = signIn("eve@example.com");
        String code = ClassRooms.open("Ms Smith");
        ClassroomJoinDialogActivity activity = open(code);
        // The class lookup has finished, but Next stays disabled because no box is ticked yet.
        Robo.until(() -> activity.classRoom != null);
        assertFalse(next(activity).isEnabled());

        // The first checkbox's text carries a clickable span; invoking it opens the terms page in
        // SimpleWebViewActivity, with the address in the "url" extra.
        TextView terms = (TextView) ((ViewGroup) activity.findViewById(R.id.checkBoxContainer)).getChildAt(0);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity_.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/web/en/classroom/terms", page.getStringExtra("url"));

        tickBoxes(activity);
        assertTrue(next(activity).isEnabled());
        next(activity).performClick();
        Robo.until(activity::isFinishing);
        // A successful join finishes with RESULT_OK, enrols exactly this user and sets the
        // application's student.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(List.of(user.id), ClassRooms.students(code));
        assertNotNull(app.getStudent());
    }

    @Test
    public void unknownCodeDisablesNext() throws Exception {
        signIn("fred@example.com");
        ClassroomJoinDialogActivity activity = open(ClassRooms.open("Mr Grey"));
        tickBoxes(activity);
        // A valid code with ticked boxes enables Next; replacing the code with an unknown one then
        // disables it, so Next depends on the lookup as well as the boxes.
        Robo.until(() -> next(activity).isEnabled());
        ((EditText) activity.findViewById(R.id.codeInput)).setText("NOSUCH");
        Robo.until(() -> !next(activity).isEnabled());
    }

    @Test
    public void refusedJoinShowsTheClassroomErrorWhoseRetryJoins() throws Exception {
        Users.User user = signIn("gina@example.com");
        // The profile is already loaded, but the token is swapped for one the server refuses, so
        // the join request fails.
        app.setAccessToken("expired");
        String code = ClassRooms.open("Mr Brown");
        ClassroomJoinDialogActivity activity = open(code);
        tickBoxes(activity);
        Robo.until(() -> next(activity).isEnabled());
        next(activity).performClick();
        Robo.until(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The error message names the class's teacher, and the screen stays open with nobody
        // enrolled.
        assertTrue(message.getText().toString().contains("Mr Brown"));
        assertFalse(activity.isFinishing());
        assertTrue(ClassRooms.students(code).isEmpty());
        // The valid token is restored before the positive button retries the join, which then
        // succeeds and finishes.
        app.setAccessToken(user.accessToken);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.until(activity::isFinishing);
        assertEquals(List.of(user.id), ClassRooms.students(code));
    }
}
