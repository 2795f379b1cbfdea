// Stand-in for a library holder of three values whose roles depend on its user.
package collection;

public class ValueTriple {
    public Object i;
    public Object j;
    public Object k_3;

    public ValueTriple(Object i, Object j, Object k, int kind) {
        this.i = i;
        this.j = j;
        this.k_3 = k;
    }
}
