// Stand-in for the dependency graph's memoizing wrapper.
package providers;

public final class Memoizer {
    public static MemoizingProvider memoize(ValueSource source) {
        return source instanceof MemoizingProvider ? (MemoizingProvider) source : new MemoizingProvider(source);
    }
}
