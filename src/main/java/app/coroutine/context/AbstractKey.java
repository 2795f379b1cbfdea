/*
 * Base key that wraps another key. It keeps the root of any AbstractKey chain and a cast function
 * that turns a context entry into this key's type through tryCast.
 */
package app.coroutine.context;

import app.cast.CastFunction;
import app.check.Checks;
import app.function.UnaryFunction;

public abstract class AbstractKey
implements Key {
    public final UnaryFunction castFunction;
    public final Key topKey;

    public AbstractKey(Key baseKey, CastFunction castFunction) {
        Checks.checkParameter("baseKey", baseKey);
        this.castFunction = castFunction;
        // Collapses chains to their root. For key C built on B, which is built on a plain key A,
        // B.topKey is A and C copies B.topKey, so C.topKey is also A.
        baseKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topKey : baseKey;
        this.topKey = baseKey;
    }

    public final ContextEntry tryCast(ContextEntry element) {
        Checks.checkParameter("element", element);
        return (ContextEntry) this.castFunction.apply(element);
    }
}
