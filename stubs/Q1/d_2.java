// Stand-in for the measurement library's conditional user property, holding the property m.
package Q1;

public class d_2 {
    public final x1_2 m;

    public d_2(x1_2 property) {
        m = property;
    }
}
