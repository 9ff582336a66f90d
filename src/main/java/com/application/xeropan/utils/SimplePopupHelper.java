/*
 * Declares a type that has no members of its own.
 */
package com.application.xeropan.utils;

public class SimplePopupHelper {
}
