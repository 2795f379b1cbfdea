// Stand-in for the Play Core install state listener registry (no install states arrive).
package w2;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public final C1.o_2 a = new C1.o_2("AppUpdateListenerRegistry");
    public final Set<y2.b_2> d = new HashSet<>();

    /** Would start or stop listening for install states; none arrive here. */
    public synchronized void a() {
    }
}
