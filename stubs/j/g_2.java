// Stand-in for AppCompat's delayed submenu step of a hovered item: closes the menu shown after the hovered one.
package j;

public class g_2 implements Runnable {
    public final h_2 next;

    public g_2(Object owner, h_2 next, q_2 item, o_2 menu, int kind) {
        this.next = next;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c(false);
        }
    }
}
