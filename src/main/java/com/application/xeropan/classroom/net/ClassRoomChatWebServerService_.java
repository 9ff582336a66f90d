package com.application.xeropan.classroom.net;

import android.content.Context;

public final class ClassRoomChatWebServerService_ extends ClassRoomChatWebServerService {

    public static ClassRoomChatWebServerService_ getInstance_(Context context) {
        return new ClassRoomChatWebServerService_();
    }
}
