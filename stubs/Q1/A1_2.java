// Stand-in for the measurement library's parameter validator: keeps text and numbers, widened to String, Long and Double.
package Q1;

import android.os.Bundle;

public class A1_2 {
    /** The value to store for a parameter, or null when it is null or of an unsupported type. */
    public Object f0(String name, Object value) {
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        return null;
    }

    public void I(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else if (value != null) {
            bundle.putString(name, value.toString());
        }
    }
}
