/*
 * Only null passes the check; any real object fails with a ClassCastException naming its class.
 */
package app.types;

/**
 * Checks for values whose type is no longer present.
 */
public final class TypeChecks {
    /** A value that is there cannot be of the missing type. */
    public static void checkCast(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
