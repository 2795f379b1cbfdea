/*
 * Abstract root for function objects, holding no state of its own.
 */
package app.lambda;

/**
 * Base of the function objects; the constructor takes the number of arguments they take.
 */
public abstract class LambdaBase {
    protected LambdaBase(int arity) {
    }
}
