// Stand-in for AppCompat's menu presenter callback.
package j;

public interface B_2 {
    /** The menu closed. */
    void a(o_2 menu, boolean allMenusAreClosing);

    /** A submenu opens; true when handled. */
    boolean b(o_2 subMenu);
}
