// Stand-in for the measurement library's utilities: parameter conversion between bundles, maps and messages.
package Q1;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.j1_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class v1_2 {
    /** The parameters as a map; list and array values are kept only when withLists is set. */
    public static HashMap G(Bundle params, boolean withLists) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (withLists || !(value instanceof List || value instanceof Object[])) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** An engine event as a measurement event of origin "app". */
    public static t_2 v(c_2 event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> param : event.c.entrySet()) {
            Object value = param.getValue();
            if (value instanceof Long) {
                bundle.putLong(param.getKey(), (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(param.getKey(), (Double) value);
            } else {
                bundle.putString(param.getKey(), String.valueOf(value));
            }
        }
        return new t_2(event.a, new s_2(bundle), "app", event.b);
    }

    /** Sets the parameter's value field that fits the value's type. */
    public void M(j1_2 param, Object value) {
        if (value instanceof Long) {
            param.l.c = (Long) value;
        } else if (value instanceof Double) {
            param.l.d = (Double) value;
        } else {
            param.l.b = String.valueOf(value);
        }
    }
}
