package app.cast;

import app.function.UnaryFunction;

/**
 * Casts an entry to the type a key stands for, answering null when it is not of that type.
 */
public interface CastFunction extends UnaryFunction {
}
