// Stand-in for AppCompat's cascading menu entry: b is the menu shown.
package androidx.appcompat.view.menu;

public class CascadingMenuInfo {
    public final MenuBuilder b;

    public CascadingMenuInfo(MenuBuilder menu) {
        this.b = menu;
    }
}
