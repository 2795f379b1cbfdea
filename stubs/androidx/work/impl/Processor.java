// Stand-in for WorkManager's processor: keeps the work items started, each once.
package androidx.work.impl;

import java.util.LinkedHashSet;
import java.util.Set;

import collection.ValueTriple;
public class Processor {
    public final Set<String> running = new LinkedHashSet<>();

    /** Starts the work with its runtime extras; false when it is already running. */
    public boolean g(StartStopToken token, ValueTriple runtimeExtras) {
        synchronized (running) {
            // Only records the id; nothing runs or is ever removed.
            return running.add(token.a);
        }
    }
}
