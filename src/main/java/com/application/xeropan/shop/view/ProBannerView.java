/*
 * A text banner that tells its listener whenever its visibility really changes. Setting the same
 * value again stays silent.
 */
package com.application.xeropan.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.application.xeropan.interfaces.ProBannerVisibilityListener;

/**
 * The banner that offers Pro; its listener hears each time it is shown or hidden.
 */
public class ProBannerView extends TextView {
    private ProBannerVisibilityListener visibilityListener;

    public ProBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibilityListener(ProBannerVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // This must be read before super.setVisibility, which would make getVisibility equal the
        // new value.
        boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (changed && visibilityListener != null) {
            // Only VISIBLE reports true; INVISIBLE and GONE both report false.
            visibilityListener.onVisibilityChange(visibility == VISIBLE);
        }
    }
}
