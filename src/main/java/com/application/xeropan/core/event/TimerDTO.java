package com.application.xeropan.core.event;

/**
 * The free user's lesson time: what is left and the limit, in seconds.
 */
public class TimerDTO {
    private int remainingTime;
    private int limit;

    public int getRemainingTime() {
        return remainingTime;
    }

    public int getLimit() {
        return limit;
    }
}
