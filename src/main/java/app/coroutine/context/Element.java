/*
 * ContextEntry sub-interface that adds only the constant DEFAULT_CODE, equal to 0.
 */
package app.coroutine.context;

public interface Element extends ContextEntry {
    int DEFAULT_CODE = 0;
}
