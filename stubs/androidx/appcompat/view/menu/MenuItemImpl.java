// Stand-in for AppCompat's menu item; a is its id.
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    public final int a;

    public MenuItemImpl(int id) {
        this.a = id;
    }
}
