package com.application.xeropan.tests.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shown in place of the grammar search results when nothing matches.
 */
public class GrammarSearchEmptyView extends TextView {

    public GrammarSearchEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
