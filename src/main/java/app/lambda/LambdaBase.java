package app.lambda;

/**
 * Base of the function objects, carrying the number of arguments they take.
 */
public abstract class LambdaBase {
    public final int arity;

    protected LambdaBase(int arity) {
        this.arity = arity;
    }
}
