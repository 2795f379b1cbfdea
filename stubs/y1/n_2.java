// Stand-in for a request to the Play services messaging service: its id, what it asks and its data.
package y1;

import android.os.Bundle;

public class n_2 {
    public final int a;
    public final int b;
    public final Bundle c;
    public final int kind;

    public n_2(int id, int what, Bundle data, int kind) {
        this.a = id;
        this.b = what;
        this.c = data;
        this.kind = kind;
    }
}
