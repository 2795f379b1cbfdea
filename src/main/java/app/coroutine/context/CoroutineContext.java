/*
 * Keyed collection of context entries supporting lookup, removal by key, merging with another
 * context and folding.
 */
package app.coroutine.context;

import app.function.BinaryFunction;

public interface CoroutineContext
{
    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);

    Object fold(Object initial, BinaryFunction operation);

    ContextEntry get(Key key);
}
