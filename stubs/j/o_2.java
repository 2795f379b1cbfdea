// Stand-in for AppCompat's menu builder: closing it tells each of its presenters' callbacks.
package j;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final List<B_2> callbacks = new ArrayList<>();

    /** The root menu; a plain menu is its own root. */
    public o_2 k() {
        return this;
    }

    /** Closes the menu. */
    public void c(boolean allMenusAreClosing) {
        for (B_2 callback : new ArrayList<>(callbacks)) {
            callback.a(this, allMenusAreClosing);
        }
    }
}
