// Stand-in for AndroidX's WindowInsetsCompat; d() is the top system inset.
package androidx.core.view;

import graphics.InsetValues;

public class WindowInsetsCompat extends viewsupport.WindowInsetsData {
    public final WindowInsetsCompatImpl a = (WindowInsetsCompatImpl) impl;

    public WindowInsetsCompat(InsetValues systemInsets, boolean consumed) {
        super(systemInsets, consumed);
    }

    public int d() {
        return getTop();
    }
}
