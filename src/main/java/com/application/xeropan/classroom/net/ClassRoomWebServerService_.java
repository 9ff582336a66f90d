/*
 * Creates the bean without injection: it sets the context, then calls init, which needs that
 * context to build the classroom adapter.
 */
package com.application.xeropan.classroom.net;

import android.content.Context;

public final class ClassRoomWebServerService_ extends ClassRoomWebServerService {

    private ClassRoomWebServerService_(Context context) {
        this.context = context;
    }

    public static ClassRoomWebServerService_ getInstance_(Context context) {
        ClassRoomWebServerService_ instance = new ClassRoomWebServerService_(context);
        instance.init();
        return instance;
    }
}
