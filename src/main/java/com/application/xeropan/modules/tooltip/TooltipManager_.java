/*
 * Factory subclass returning a new TooltipManager per call; all share the stored confirmations.
 */
package com.application.xeropan.modules.tooltip;

import android.content.Context;

public final class TooltipManager_ extends TooltipManager {

    public static TooltipManager_ getInstance_(Context context) {
        return new TooltipManager_();
    }
}
