// Stand-in for the Firebase component container: hands out the value registered for a type.
package k;

import java.util.HashMap;
import java.util.Map;

public class I1_2 {
    public final Map<Class<?>, Object> values = new HashMap<>();

    public I1_2 put(Class<?> type, Object value) {
        values.put(type, value);
        return this;
    }

    public Object a(Class<?> type) {
        return values.get(type);
    }
}
