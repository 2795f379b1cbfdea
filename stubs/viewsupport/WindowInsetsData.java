// Stand-in for AndroidX's WindowInsetsCompat: insets handed down the view tree, compared by value.
package viewsupport;

import graphics.InsetValues;
import androidx.core.view.WindowInsetsCompatImpl;

public class WindowInsetsData {
    public final InsetsImpl impl;

    /**
     * Keeps only system insets and a consumed flag; AndroidX's WindowInsetsCompat also carries
     * stable and display cutout insets.
     */
    public WindowInsetsData(InsetValues systemInsets, boolean consumed) {
        impl = new WindowInsetsCompatImpl(systemInsets, consumed);
    }

    public int getLeft() {
        return impl.getSystemInsets().left;
    }

    public int getTop() {
        return impl.getSystemInsets().top;
    }

    public int getRight() {
        return impl.getSystemInsets().right;
    }

    public int getBottom() {
        return impl.getSystemInsets().bottom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsData && impl.equals(((WindowInsetsData) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
