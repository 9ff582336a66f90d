package com.application.xeropan.core;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on the default event bus.
 */
public class ServiceBus {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void triggerEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
