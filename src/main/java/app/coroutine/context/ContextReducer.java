/*
 * Two-case fold operation over coroutine context entries, chosen by variant. Case 0 builds a
 * comma-separated string of entries, and any other variant adds an entry to a context. The shared
 * INSTANCE and PLUS objects hold variants 0 and 1.
 */
package app.coroutine.context;

import app.check.Checks;
import app.function.BinaryFunction;
import app.lambda.LambdaBase;

public final class ContextReducer
extends LambdaBase implements BinaryFunction {
    public final int variant;
    /** Joins the string forms of the elements. */
    public static final ContextReducer INSTANCE;
    /** Adds an element to a context, keeping the interceptor last. */
    public static final ContextReducer PLUS;

    static {
        INSTANCE = new ContextReducer(0);
        PLUS = new ContextReducer(1);
    }

    public ContextReducer(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final Object apply(Object acc, Object element) {
        switch (this.variant) {
            case 0: {
                String text = (String) acc;
                ContextEntry entry = (ContextEntry) element;
                Checks.checkParameter("acc", text);
                Checks.checkParameter("element", entry);
                // Starting from "", the first entry gives "e1" and the next gives "e1, e2", so no
                // leading separator appears.
                return text.length() == 0 ? entry.toString() : text + ", " + entry;
            }
            default: {
                CoroutineContext context = (CoroutineContext) acc;
                ContextEntry entry = (ContextEntry) element;
                CoroutineContext result = entry;
                Checks.checkParameter("acc", context);
                Checks.checkParameter("element", result);
                // Removing the entry's key first means an element already stored under the same
                // key is replaced rather than kept twice.
                CoroutineContext removed = context.minusKey(entry.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // Reference check against the singleton. If removal left nothing, the entry alone
                // is returned.
                if (removed != empty) {
                    ContextKey contextKey = ContextKey.INSTANCE;
                    Element interceptor = (Element) removed.get(contextKey);
                    if (interceptor == null) {
                        result = new CombinedContext(entry, removed);
                    } else {
                        CoroutineContext left = removed.minusKey(contextKey);
                        if (left == empty) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(entry, left));
                        }
                    }
                }
                return result;
            }
        }
    }
}
