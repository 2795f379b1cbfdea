// Stand-in for the measurement library's user property: l the name, d() the value (null to clear).
package Q1;

public class x1_2 {
    public final String l;
    private final Object value;

    public x1_2(String name, Object value) {
        l = name;
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
