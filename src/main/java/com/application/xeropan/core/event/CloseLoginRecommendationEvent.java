/*
 * Field-less event: when it is posted, its type alone is the signal.
 */
package com.application.xeropan.core.event;

public class CloseLoginRecommendationEvent {
}
