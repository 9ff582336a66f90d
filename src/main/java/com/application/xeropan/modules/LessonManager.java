package com.application.xeropan.modules;

public class LessonManager {
}
