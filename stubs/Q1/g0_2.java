// Stand-in for the measurement library's client-side core: scheduler, logger, parameter validator, names.
package Q1;

public class g0_2 {
    public final d0_2 q = new d0_2();
    public final I_2 p = new I_2();
    public final A1_2 s = new A1_2();
    public final x0_2 t = new x0_2();

    /** Fails when a component was not created. */
    public static void i(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void h(Object component) {
        i(component);
    }
}
