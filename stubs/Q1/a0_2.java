// Stand-in for the measurement library's per-app configs: event-engine configs (o) and loaded engines (q).
package Q1;

import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.HashMap;
import java.util.Map;

public class a0_2 {
    /** Loaded engines; one is loaded on first use for an app whose config has rules. */
    public class Engines {
        private final Map<String, w_2> loaded = new HashMap<>();

        public Object b(String appId) {
            Q0_2 config = o.get(appId);
            if (!loaded.containsKey(appId) && config != null && config.r() != 0) {
                loaded.put(appId, new w_2());
            }
            return loaded.get(appId);
        }
    }

    public final HashMap<String, Q0_2> o = new HashMap<>();
    public final Engines q = new Engines();
}
