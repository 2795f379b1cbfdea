// Stand-in for WorkManager's processor: keeps the work items started, each once.
package H0;

import java.util.LinkedHashMap;
import java.util.Map;

public class q_2 {
    public final Map<String, f.d_2> running = new LinkedHashMap<>();

    /** Starts the work with its runtime extras; false when it is already running. */
    public boolean g(w_2 token, f.d_2 runtimeExtras) {
        synchronized (running) {
            if (running.containsKey(token.a)) {
                return false;
            }
            running.put(token.a, runtimeExtras);
            return true;
        }
    }
}
