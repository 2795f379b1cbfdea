// Stand-in for CoordinatorLayout's layout params; a is the child's behavior.
package androidx.coordinatorlayout.widget;

import android.widget.FrameLayout;

public class CoordinatorLayoutParams extends FrameLayout.LayoutParams {
    public Object a;

    public CoordinatorLayoutParams(FrameLayout.LayoutParams source) {
        super(source);
    }
}
