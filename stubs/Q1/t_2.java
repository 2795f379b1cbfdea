// Stand-in for the measurement library's event: name, parameters, origin and timestamp.
package Q1;

public class t_2 {
    public final String k;
    public final s_2 l;
    public final String m;
    public final long n;

    public t_2(String name, s_2 params, String origin, long timestamp) {
        k = name;
        l = params;
        m = origin;
        n = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + m + ",name=" + k + ",params=" + l;
    }
}
