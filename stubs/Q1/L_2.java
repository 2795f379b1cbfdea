// Stand-in for one channel of the measurement library's logger; it records each line.
package Q1;

import analytics.LogChannel;

public class L_2 extends LogChannel {
    public void a(Object arg1, Object arg2, String message) {
        logArgs(arg1, arg2, message);
    }

    public void b(String message) {
        log(message);
    }

    public void c(String message, Object arg) {
        logArg(message, arg);
    }
}
