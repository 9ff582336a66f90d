/*
 * Builds the tabbed main screen: every child of tabBar becomes a tab button, and on a fresh start
 * the first one is shown. A click marks only that button as selected and replaces the content of
 * tabContainer with a new fragment for it. A user not registered with a provider gets a
 * LoginRecommendationFragment added to root on a fresh start. The activity is registered on the
 * default EventBus from onCreate until onDestroy, and both a close-recommendation event and a
 * logged-in event remove whatever fragment sits in root.
 */
package com.application.xeropan.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.classroom.fragment.MyClassRoomsFragment_;
import com.application.xeropan.classroom.net.ClassRoomWebServerService_;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.core.event.CloseLoginRecommendationEvent;
import com.application.xeropan.core.event.UserLoggedInEvent;
import com.application.xeropan.fragments.LibraryFragment_;
import com.application.xeropan.fragments.LoginRecommendationFragment_;
import com.application.xeropan.fragments.ProfileFragment;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.net.WebServerService_;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen that hosts the app's tabs, one fragment a button of tabBar; a user who has not signed in with a provider gets the
 * login recommendation on top.
 */
public class GameActivity extends XActivity {

    public static int INFO_CLICK = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application and both web services are assigned before super.onCreate runs, so they
        // are already in place during it.
        app = XeropanApplication_.getInstance();
        webServerService = WebServerService_.getInstance_(this);
        classRoomWebServerService = ClassRoomWebServerService_.getInstance_(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Paired with the unregister in onDestroy; each @Subscribe method below receives events
        // only while the activity is registered.
        EventBus.getDefault().register(this);
        ViewGroup tabBar = findViewById(R.id.tabBar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // A click on any child calls showTab, so every child of tabBar needs an id that
            // createTab handles, or the click throws.
            tabBar.getChildAt(i).setOnClickListener(this::showTab);
        }
        // After a recreation the fragment manager restores the tab fragment itself, and showing
        // tab 0 again here would replace the restored tab.
        if (savedInstanceState == null && tabBar.getChildCount() > 0) {
            showTab(tabBar.getChildAt(0));
        }
        UserDTO user = app.getUser();
        // Limited to a fresh start so a restored recommendation is not added a second time; with
        // no user, nothing is added.
        if (savedInstanceState == null && user != null && !user.isRegisteredWithProvider()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root, LoginRecommendationFragment_.builder().build())
                    .commit();
        }
    }

    /**
     * The fragment of a tab button in tabBar.
     */
    private Fragment createTab(int buttonId) {
        switch (buttonId) {
            case R.id.profileTab:
                return new ProfileFragment();
            case R.id.libraryTab:
                return LibraryFragment_.builder().build();
            case R.id.classRoomsTab:
                return MyClassRoomsFragment_.builder().build();
            default:
                // Reached by any tabBar child whose id matches none of the three tabs.
                throw new IllegalArgumentException("No tab for " + buttonId);
        }
    }

    private void showTab(View button) {
        ViewGroup tabBar = findViewById(R.id.tabBar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(tabBar.getChildAt(i) == button);
        }
        // replace removes the previous tab fragment, and the transaction is not added to the back
        // stack, so Back does not step through tabs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tabContainer, createTab(button.getId()))
                .commit();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onCloseLoginRecommendation(CloseLoginRecommendationEvent event) {
        removeLoginRecommendation();
    }

    @Subscribe
    public void onUserLoggedIn(UserLoggedInEvent event) {
        // Hides the loading indicator before taking the recommendation away.
        hideXLoading();
        removeLoginRecommendation();
    }

    private void removeLoginRecommendation() {
        // Removes the topmost fragment in root, whatever its type; when root holds none, this does
        // nothing, so a second event is harmless.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
