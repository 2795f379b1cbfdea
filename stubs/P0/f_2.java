// Stand-in for AndroidX's preconditions.
package P0;

public class f_2 {
    public static Object e(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
