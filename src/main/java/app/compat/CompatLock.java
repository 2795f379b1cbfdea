/*
 * Holds one shared monitor object; the class cannot be instantiated.
 */
package app.compat;

/**
 * Lock shared by the colour lookups.
 */
public final class CompatLock {
    public static final Object LOCK = new Object();

    private CompatLock() {
    }
}
