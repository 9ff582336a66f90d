/*
 * Single callback with no arguments and no result, through which a retry request is passed on.
 */
package com.application.xeropan.interfaces;

public interface ClassroomRetryCallback {
    void onRetryRequest();
}
