package com.application.xeropan.classroom.net;

import android.content.Context;

public final class ClassRoomWebServerService_ extends ClassRoomWebServerService {

    public static ClassRoomWebServerService_ getInstance_(Context context) {
        return new ClassRoomWebServerService_();
    }
}
