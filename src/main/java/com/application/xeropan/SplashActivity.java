/*
 * Entry screen that either forwards a session with an access token to the game or shows the start
 * fragment.
 */
package com.application.xeropan;

import android.content.Intent;

import com.application.xeropan.core.XActivity;
import com.application.xeropan.fragments.StartFragment_;
import com.application.xeropan.game.GameActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * The launcher: goes on to the game for a signed-in session, else shows the onboarding.
 */
@EActivity(R.layout.activity_splash)
public class SplashActivity extends XActivity {

    @AfterViews
    void init() {
        if (app.getAccessToken() != null) {
            startGame(true);
        } else if (getSupportFragmentManager().findFragmentById(R.id.root) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.root, StartFragment_.builder().build()).commit();
        }
    }

    public void startGame(boolean immediately) {
        startActivity(new Intent(this, GameActivity.class));
        // Only a deferred start fades; finish then removes this screen from the back stack.
        if (!immediately) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        finish();
    }
}
