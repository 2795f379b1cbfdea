// Stand-in for AppCompat's menu builder: closing it tells each of its presenters' callbacks.
package androidx.appcompat.view.menu;

import java.util.ArrayList;
import java.util.List;

public class MenuBuilder {
    public final List<MenuPresenterCallback> callbacks = new ArrayList<>();

    /** The root menu; a plain menu is its own root. */
    public MenuBuilder k() {
        return this;
    }

    /** Closes the menu. */
    public void c(boolean allMenusAreClosing) {
        for (MenuPresenterCallback callback : new ArrayList<>(callbacks)) {
            callback.a(this, allMenusAreClosing);
        }
    }
}
