// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a plain frame layout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    /** The last insets applied and whether they have a top inset to draw behind. */
    public L.E0_2 u;
    public boolean v;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
