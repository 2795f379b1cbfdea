// Stand-in for CoordinatorLayout's layout params; a is the child's behavior.
package z;

import android.widget.FrameLayout;

public class e_2 extends FrameLayout.LayoutParams {
    public Object a;

    public e_2(FrameLayout.LayoutParams source) {
        super(source);
    }
}
