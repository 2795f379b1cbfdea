// Stand-in for the dependency graph's memoizing wrapper.
package providers;

public final class Memoizer {
    public static x2.c_2 memoize(ValueSource source) {
        return source instanceof x2.c_2 ? (x2.c_2) source : new x2.c_2(source);
    }
}
