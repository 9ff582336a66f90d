/*
 * Read-only holder of one message string, exposed through getMessage.
 */
package com.application.xeropan.models.dto;

public class InAppNotificationsDTO {
    private String message;

    public String getMessage() {
        return message;
    }
}
