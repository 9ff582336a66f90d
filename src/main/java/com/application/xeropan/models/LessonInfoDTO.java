/*
 * Declares LessonInfoDTO, a class with no fields or methods.
 */
package com.application.xeropan.models;

public class LessonInfoDTO {
}
