// Stand-in for the Firebase component container: hands out the value registered for a type.
package k;

import java.util.HashMap;
import java.util.Map;

public class I1_2 {
    public final Map<Class<?>, Object> values = new HashMap<>();

    public Object a(Class<?> type) {
        return values.get(type);
    }
}
