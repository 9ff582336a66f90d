/*
 * Pairs a push type string with an enabled flag; both are set by the constructor, and the flag is
 * read through getEnabled.
 */
package com.application.xeropan.models.dto;

public class PushInfoDTO {
    private String type;
    private boolean enabled;

    public PushInfoDTO(String type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public String getType() {
        return type;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
