// Stand-in for a request to the Play services messaging service: its id and its data.
package y1;

import android.os.Bundle;

public class n_2 {
    public final int a;
    public final Bundle c;

    public n_2(int id, int what, Bundle data, int kind) {
        this.a = id;
        this.c = data;
    }
}
