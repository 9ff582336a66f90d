package com.application.xeropan.classroom.net;

public class ClassRoomWebServerService {
}
