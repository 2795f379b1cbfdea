// Stand-in for one channel of the measurement library's logger; it records each line.
package Q1;

import java.util.ArrayList;
import java.util.List;

public class L_2 {
    public final List<String> lines = new ArrayList<>();

    public void a(Object arg1, Object arg2, String message) {
        lines.add(message + ": " + arg1 + ", " + arg2);
    }

    public void b(String message) {
        lines.add(message);
    }

    public void c(String message, Object arg) {
        lines.add(message + ": " + arg);
    }
}
