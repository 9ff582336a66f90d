package com.application.xeropan.core;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on the default event bus.
 */
public class ServiceBus {

    public static void triggerEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
