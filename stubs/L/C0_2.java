// Stand-in for AndroidX's WindowInsetsCompat implementation; m() tells whether the insets were consumed.
package L;

import graphics.InsetValues;

public class C0_2 extends viewsupport.InsetsImpl {
    public C0_2(InsetValues systemInsets, boolean consumed) {
        super(systemInsets, consumed);
    }

    public boolean m() {
        return consumed;
    }
}
