/*
 * Builds the bean by hand: the constructor stores the context first, then init runs, because init
 * reads that context to choose the chat endpoint.
 */
package com.application.xeropan.classroom.net;

import android.content.Context;

public final class ClassRoomChatWebServerService_ extends ClassRoomChatWebServerService {

    private ClassRoomChatWebServerService_(Context context) {
        this.context = context;
    }

    public static ClassRoomChatWebServerService_ getInstance_(Context context) {
        ClassRoomChatWebServerService_ instance = new ClassRoomChatWebServerService_(context);
        instance.init();
        return instance;
    }
}
