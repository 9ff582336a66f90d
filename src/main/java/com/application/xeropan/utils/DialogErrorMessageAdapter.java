package com.application.xeropan.utils;

/**
 * What an error dialog's buttons do; Retry does nothing unless overridden.
 */
public class DialogErrorMessageAdapter {
    public void onRetry() {
    }
}
