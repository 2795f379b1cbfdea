/*
 * Static guard that fails fast with a NullPointerException naming the parameter that was null.
 */
package app.check;

/**
 * Parameter checks.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws a NullPointerException naming the parameter when its value is null. */
    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
