// Stand-in for AppCompat's menu presenter callback.
package androidx.appcompat.view.menu;

public interface MenuPresenterCallback {
    /** The menu closed. */
    void a(MenuBuilder menu, boolean allMenusAreClosing);

    /** A submenu opens; true when handled. */
    boolean b(MenuBuilder subMenu);
}
