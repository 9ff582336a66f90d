/*
 * Callback with a single no-argument method for reporting success.
 */
package com.application.xeropan.presentation;

public interface SimpleSuccessCallback {
    void success();
}
