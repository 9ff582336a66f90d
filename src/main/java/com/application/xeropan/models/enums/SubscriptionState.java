/*
 * Two-valued lock state that lessons report for their subscription.
 */
package com.application.xeropan.models.enums;

public enum SubscriptionState {
    UNLOCKED, LOCKED
}
