// Stand-in for WorkManager's processor: keeps the work items started, each once.
package H0;

import java.util.LinkedHashSet;
import java.util.Set;

public class q_2 {
    public final Set<String> running = new LinkedHashSet<>();

    /** Starts the work with its runtime extras; false when it is already running. */
    public boolean g(w_2 token, f.d_2 runtimeExtras) {
        synchronized (running) {
            return running.add(token.a);
        }
    }
}
