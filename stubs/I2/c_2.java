// Stand-in for a Firebase component: f builds its value.
package I2;

public class c_2 {
    public final f_2 f;

    public c_2(f_2 factory) {
        this.f = factory;
    }
}
