/*
 * An immutable linked list of context entries, where each node pairs one entry with the context
 * beneath it and the chain ends in a single entry. Lookups walk from the outermost entry inward,
 * folds run innermost first, and removal rebuilds only the nodes above the removed entry while
 * sharing everything below it.
 */
package app.coroutine.context;

import app.coroutine.support.ElementDefaults;
import app.function.BinaryFunction;

/**
 * A context of two or more entries: the outermost entry and the context it was added to.
 */
public final class CombinedContext implements CoroutineContext {
    public final ContextEntry element;
    public final CoroutineContext left;

    public CombinedContext(ContextEntry element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public ContextEntry get(Key key) {
        // Iterates rather than recursing through nested nodes, so a long chain does not grow the
        // stack; the last left is not a CombinedContext and answers the key itself.
        CombinedContext current = this;
        while (true) {
            ContextEntry found = current.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(current.left instanceof CombinedContext)) {
                return current.left.get(key);
            }
            current = (CombinedContext) current.left;
        }
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        // The inner entries come first, the outermost entry last.
        return operation.apply(this.left.fold(initial, operation), this.element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ElementDefaults.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        // Removing the outer entry just exposes the context below it, and nothing is copied.
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        // Nothing was removed further down, so this node is returned as it is.
        if (newLeft == this.left) {
            return this;
        }
        // A lone remaining entry stands by itself and is not wrapped. For example, with inner A
        // and outer B, removing A's key leaves newLeft empty, so B itself is returned.
        return newLeft == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(this.element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + this.fold("", ContextReducer.INSTANCE) + "]";
    }
}
