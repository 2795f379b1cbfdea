// Stand-in for AppCompat's cascading menu entry: b is the menu shown.
package j;

public class h_2 {
    public final o_2 b;

    public h_2(o_2 menu) {
        this.b = menu;
    }
}
