// Stand-in for the typeface library's style accessor: h non-zero reads resource font entries, zero provider fonts.
package androidx.core.graphics;

public class FontStyleAccessor {
    public final int h;

    public FontStyleAccessor(int h) {
        this.h = h;
    }
}
