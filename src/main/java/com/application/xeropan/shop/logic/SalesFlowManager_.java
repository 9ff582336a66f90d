package com.application.xeropan.shop.logic;

import android.content.Context;

public final class SalesFlowManager_ extends SalesFlowManager {

    public static SalesFlowManager_ getInstance_(Context context) {
        return new SalesFlowManager_();
    }
}
