// Stand-in for AppCompat's submenu: a menu opened from item A of its parent menu.
package j;

public class I_2 extends o_2 {
    public final o_2 parent;
    public final q_2 A;

    public I_2(o_2 parent, q_2 item) {
        this.parent = parent;
        this.A = item;
    }

    @Override
    public o_2 k() {
        return parent.k();
    }
}
