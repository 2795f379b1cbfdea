// Stand-in for the dependency graph's memoizing provider.
package providers;

public final class MemoizingProvider implements ValueSource {
    public ValueSource source;
    public Object value;

    public MemoizingProvider(ValueSource source) {
        this.source = source;
    }

    @Override
    public synchronized Object a() {
        if (source != null) {
            value = source.a();
            source = null;
        }
        return value;
    }
}
