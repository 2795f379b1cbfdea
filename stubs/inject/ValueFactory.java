// Stand-in for the dependency graph's instance provider.
package inject;

import providers.ValueSource;

public final class ValueFactory implements ValueSource {
    public final Object instance;

    public ValueFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object a() {
        return instance;
    }
}
