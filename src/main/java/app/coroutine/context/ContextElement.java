/*
 * Base for a context entry that acts as a one-element coroutine context under a fixed key. It
 * forwards minusKey, plus, fold and get to ElementDefaults, passing itself as the element. getKey,
 * plus and fold are final, while subclasses may override minusKey and get.
 */
package app.coroutine.context;

import app.coroutine.support.ElementDefaults;
import app.function.BinaryFunction;

public abstract class ContextElement
implements ContextEntry {
    public final Key key;

    public ContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ElementDefaults.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return ElementDefaults.fold(this, initial, operation);
    }

    @Override
    public ContextEntry get(Key key) {
        return ElementDefaults.get(this, key);
    }
}
