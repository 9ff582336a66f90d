/*
 * Creates a SubscriptionComponent_ and fills its webServerService from the given context. Each
 * call returns a new bean.
 */
package com.application.xeropan.shop.logic;

import android.content.Context;

import com.application.xeropan.net.WebServerService_;

public final class SubscriptionComponent_ extends SubscriptionComponent {

    public static SubscriptionComponent_ getInstance_(Context context) {
        SubscriptionComponent_ bean = new SubscriptionComponent_();
        bean.webServerService = WebServerService_.getInstance_(context);
        return bean;
    }
}
