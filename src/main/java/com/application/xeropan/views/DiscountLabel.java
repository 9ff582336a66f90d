package com.application.xeropan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.application.xeropan.R;

/**
 * The discount badge of the pro offer, shown only for a discount.
 */
public class DiscountLabel extends TextView {
    public DiscountLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(int discount) {
        setText(getContext().getString(R.string.start_discount, discount));
        setVisibility(discount > 0 ? VISIBLE : GONE);
    }
}
