/*
 * Singleton key whose element ContextReducer.PLUS passes as the first CombinedContext argument.
 */
package app.coroutine.context;

public final class ContextKey implements Key
{
    public static final ContextKey INSTANCE;

    static {
        INSTANCE = new ContextKey();
    }
}
