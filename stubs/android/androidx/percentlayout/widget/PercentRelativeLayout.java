// Stand-in for androidx.percentlayout's PercentRelativeLayout (not served here): a plain
// RelativeLayout, without the percent sizes that no layout here sets.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
