// Stand-in for AndroidX's preconditions.
package androidx.core.util;

public class Preconditions {
    public static Object e(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
