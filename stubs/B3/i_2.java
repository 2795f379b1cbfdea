// Stand-in for the typeface library's style accessor: h non-zero reads resource font entries, zero provider fonts.
package B3;

public class i_2 {
    public final int h;

    public i_2(int h) {
        this.h = h;
    }
}
