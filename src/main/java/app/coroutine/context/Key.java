package app.coroutine.context;

/**
 * Identifies the entries of a context; an entry is stored and looked up by its key.
 */
public interface Key {
}
