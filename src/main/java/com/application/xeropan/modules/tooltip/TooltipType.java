/*
 * Hint kinds, each tied to a string resource; the constant's name also keys its confirmation in
 * TooltipManager.
 */
package com.application.xeropan.modules.tooltip;

import com.application.xeropan.R;

public enum TooltipType {
    CHAT_BOT_THEMATIC(R.string.tooltip_chat_bot_thematic),
    CLASSROOM_RETRY_RESOLVE_ASSIGNMENT(R.string.tooltip_retry_assignment),
    NEXT_LESSON(R.string.tooltip_next_lesson);

    final int text;

    TooltipType(int text) {
        this.text = text;
    }
}
