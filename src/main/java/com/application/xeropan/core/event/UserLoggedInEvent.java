/*
 * Event tagged with its login context, whose only value is ISLAND.
 */
package com.application.xeropan.core.event;

public class UserLoggedInEvent {

    public enum LoginContext {
        ISLAND
    }

    private final LoginContext loginContext;

    public UserLoggedInEvent(LoginContext loginContext) {
        this.loginContext = loginContext;
    }
}
