package com.application.xeropan;

import com.application.xeropan.modules.tooltip.TooltipListener;

/**
 * Captures an int when created and passes it to the activity's b(int) when the OK button is
 * clicked.
 */
public final /* synthetic */ class I implements TooltipListener {
    private final LessonListActivity arg$1;
    private final int arg$2;

    public I(LessonListActivity activityFragment, int i) {
        this.arg$1 = activityFragment;
        this.arg$2 = i;
    }

    @Override
    public final void okButtonClicked() {
        this.arg$1.b(this.arg$2);
    }
}
