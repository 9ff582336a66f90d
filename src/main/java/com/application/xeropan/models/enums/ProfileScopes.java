package com.application.xeropan.models.enums;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The parts of the profile that GET /users/profile adds to the user.
 */
public enum ProfileScopes {
    STATE, LEVEL, CLASSROOM_INFO;

    public static List<String> getForSimpleUser() {
        List<String> scopes = new ArrayList<>();
        for (ProfileScopes scope : values()) {
            scopes.add(scope.name().toLowerCase(Locale.US));
        }
        return scopes;
    }
}
