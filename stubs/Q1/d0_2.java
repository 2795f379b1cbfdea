// Stand-in for the measurement library's worker scheduler; work runs on the caller's thread here.
package Q1;

public class d0_2 {
    /** Checks that the caller is on the worker; every thread is the worker here. */
    public void m() {
    }
}
