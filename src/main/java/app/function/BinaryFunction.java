/*
 * A two-argument function type, used as the fold step of contexts.
 */
package app.function;

/**
 * A function of two arguments, such as the operation a context folds with.
 */
public interface BinaryFunction {
    Object apply(Object first, Object second);
}
