// Stand-in for a cloud message: k the intent it arrived in.
package y1;

import android.content.Intent;

public class a_2 {
    public final Intent k;

    public a_2(Intent intent) {
        this.k = intent;
    }
}
