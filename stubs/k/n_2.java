// Stand-in for AppCompat's action menu presenter: its menu j, callback l and the open submenu's item id F.
package k;

import j.B_2;
import j.o_2;

public class n_2 {
    public o_2 j;
    public B_2 l;
    public int F;
}
