/*
 * An entry that is also a context, so single entries and combined contexts share one interface.
 */
package app.coroutine.context;

/**
 * A single entry of a context, itself a context holding only this entry.
 */
public interface ContextEntry extends CoroutineContext {
    Key getKey();
}
