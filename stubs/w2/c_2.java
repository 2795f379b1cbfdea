// Stand-in for the Play Core install state listener registry (no install states arrive).
package w2;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public final C1.o_2 a = new C1.o_2("AppUpdateListenerRegistry");
    public final Set<y2.b_2> d = new HashSet<>();
    public boolean listening;

    /** Listens for install states while any listener is registered. */
    public synchronized void a() {
        listening = !d.isEmpty();
    }
}
