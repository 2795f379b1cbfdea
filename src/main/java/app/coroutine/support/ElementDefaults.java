/*
 * Shared bodies of the context operations for a lone entry: it matches only its own key, removing
 * that key leaves the empty context, and folding applies the operation exactly once.
 */
package app.coroutine.support;

import app.coroutine.context.ContextEntry;
import app.coroutine.context.ContextReducer;
import app.coroutine.context.CoroutineContext;
import app.coroutine.context.EmptyCoroutineContext;
import app.coroutine.context.Key;
import app.function.BinaryFunction;

/**
 * The operations a single context entry shares: it holds only itself under its key.
 */
public final class ElementDefaults {
    private ElementDefaults() {
    }

    public static ContextEntry get(ContextEntry entry, Key key) {
        // Keys are compared by identity, so a distinct key object that merely compares equal finds
        // nothing.
        return entry.getKey() == key ? entry : null;
    }

    public static CoroutineContext minusKey(ContextEntry entry, Key key) {
        return entry.getKey() == key ? EmptyCoroutineContext.INSTANCE : entry;
    }

    public static Object fold(ContextEntry entry, Object initial, BinaryFunction operation) {
        return operation.apply(initial, entry);
    }

    /** Adds each entry of context to self; an entry replaces the one under the same key. */
    public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
        // Adding the empty context returns self unchanged; otherwise each entry of context is
        // folded onto self, with ContextReducer.PLUS as the step.
        return context == EmptyCoroutineContext.INSTANCE ? self : (CoroutineContext) context.fold(self, ContextReducer.PLUS);
    }
}
