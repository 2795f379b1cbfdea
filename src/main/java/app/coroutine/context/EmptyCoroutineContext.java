/*
 * Singleton context with no entries. Lookups return null, removing a key returns itself, adding a
 * context returns that context unchanged, and folding returns the initial value without calling
 * the operation. ContextReducer compares against INSTANCE by reference to detect an empty result.
 */
package app.coroutine.context;

import java.io.Serializable;

import app.check.Checks;
import app.function.BinaryFunction;

public final class EmptyCoroutineContext implements CoroutineContext,
Serializable {
    public static final EmptyCoroutineContext INSTANCE;

    static {
        EmptyCoroutineContext emptyCoroutineContext;
        INSTANCE = emptyCoroutineContext = new EmptyCoroutineContext();
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0, with no per-object state involved.
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        Checks.checkParameter("key", key);
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Checks.checkParameter("context", coroutineContext);
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        Checks.checkParameter("operation", operation);
        return initial;
    }

    @Override
    public final ContextEntry get(Key key) {
        Checks.checkParameter("key", key);
        return null;
    }
}
