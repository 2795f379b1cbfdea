// Stand-in for AppCompat's delayed submenu step of a hovered item: closes the menu shown after the hovered one.
package androidx.appcompat.view.menu;

public class SubmenuCloseStep implements Runnable {
    public final CascadingMenuInfo next;

    public SubmenuCloseStep(Object owner, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.next = next;
    }

    @Override
    public void run() {
        // Unlike AndroidX, this never opens the hovered item's submenu.
        if (next != null) {
            next.b.c(false);
        }
    }
}
