package com.application.xeropan.game;

import android.os.Bundle;

import com.application.xeropan.R;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.XActivity;
import com.application.xeropan.net.WebServerService_;

/**
 * The main screen that hosts the app's tabs.
 */
public class GameActivity extends XActivity {

    public static int INFO_CLICK = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = XeropanApplication_.getInstance();
        webServerService = WebServerService_.getInstance_(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
    }
}
