package com.application.xeropan.core.event;

/**
 * Posted when the user's island changes.
 */
public class IslandChangedEvent {
}
