/*
 * Builds a SalesFlowManager whose app field holds the application instance and whose
 * webServerService comes from the given context. Each getInstance_ call makes a new object.
 */
package com.application.xeropan.shop.logic;

import android.content.Context;

import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.net.WebServerService_;

public final class SalesFlowManager_ extends SalesFlowManager {

    private SalesFlowManager_(Context context) {
        app = XeropanApplication_.getInstance();
        webServerService = WebServerService_.getInstance_(context);
    }

    public static SalesFlowManager_ getInstance_(Context context) {
        return new SalesFlowManager_(context);
    }
}
