// Stand-in for AppCompat's submenu: a menu opened from item A of its parent menu.
package androidx.appcompat.view.menu;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItemImpl A;

    public SubMenuBuilder(MenuBuilder parent, MenuItemImpl item) {
        this.parent = parent;
        this.A = item;
    }

    @Override
    public MenuBuilder k() {
        return parent.k();
    }
}
