// Stand-in for AppCompat's menu item; a is its id.
package j;

public class q_2 {
    public final int a;

    public q_2(int id) {
        this.a = id;
    }
}
