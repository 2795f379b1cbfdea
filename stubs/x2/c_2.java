// Stand-in for the dependency graph's memoizing provider.
package x2;

import providers.ValueSource;

public final class c_2 implements ValueSource {
    public ValueSource source;
    public Object value;

    public c_2(ValueSource source) {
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
