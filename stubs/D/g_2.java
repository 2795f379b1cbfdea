// Stand-in for a font family resource: a its font files.
package D;

public class g_2 {
    public final h_2[] a;

    public g_2(h_2[] entries) {
        this.a = entries;
    }
}
