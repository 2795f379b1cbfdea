// Stand-in for AndroidX's WindowInsetsCompat implementation; m() tells whether the insets were consumed.
package androidx.core.view;

import graphics.InsetValues;

public class WindowInsetsCompatImpl extends viewsupport.InsetsImpl {
    public WindowInsetsCompatImpl(InsetValues systemInsets, boolean consumed) {
        super(systemInsets, consumed);
    }

    public boolean m() {
        return consumed;
    }
}
