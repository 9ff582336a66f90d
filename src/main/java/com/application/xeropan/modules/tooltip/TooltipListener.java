/*
 * Callback that TooltipManager runs after the user taps a hint.
 */
package com.application.xeropan.modules.tooltip;

public interface TooltipListener {
    void okButtonClicked();
}
