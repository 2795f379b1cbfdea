// Stand-in for AndroidX's WindowInsetsCompat implementation: the system insets and whether they were consumed.
package viewsupport;

import graphics.InsetValues;

public class InsetsImpl {
    public final InsetValues systemInsets;
    public final boolean consumed;

    public InsetsImpl(InsetValues systemInsets, boolean consumed) {
        this.systemInsets = systemInsets;
        this.consumed = consumed;
    }

    public InsetValues getSystemInsets() {
        return systemInsets;
    }

    public WindowInsetsData consumeSystemInsets() {
        return new WindowInsetsData(InsetValues.EMPTY, true);
    }

    /**
     * Only system insets and consumed are compared here, whereas AndroidX's implementation also
     * compares roundness, stable insets and display cutout.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsImpl && consumed == ((InsetsImpl) other).consumed
                && systemInsets.equals(((InsetsImpl) other).systemInsets);
    }

    @Override
    public int hashCode() {
        return systemInsets.hashCode() * 2 + (consumed ? 1 : 0);
    }
}
