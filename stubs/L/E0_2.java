// Stand-in for AndroidX's WindowInsetsCompat; d() is the top system inset.
package L;

import graphics.InsetValues;

public class E0_2 extends viewsupport.WindowInsetsData {
    public final C0_2 a = (C0_2) impl;

    public E0_2(InsetValues systemInsets, boolean consumed) {
        super(systemInsets, consumed);
    }

    public int d() {
        return getTop();
    }
}
