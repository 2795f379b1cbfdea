// Stand-in for one channel (level) of the analytics library's logger; it records each line it is given.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class LogChannel {
    public final List<String> lines = new ArrayList<>();

    public void log(String message) {
        lines.add(message);
    }

    public void logArg(String message, Object arg) {
        lines.add(message + ": " + arg);
    }

    public void logArgs(Object arg1, Object arg2, String message) {
        lines.add(message + ": " + arg1 + ", " + arg2);
    }

    public void logThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        lines.add(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
