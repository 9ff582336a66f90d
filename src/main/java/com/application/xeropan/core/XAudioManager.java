/*
 * Empty class with no members, injected as the audioManager bean.
 */
package com.application.xeropan.core;

public class XAudioManager {
}
