// Stand-in for androidx.activity.result.ActivityResult.
package c;

import android.content.Intent;

public final class b_2 {
    public final int k;
    public final Intent data;

    public b_2(int resultCode, Intent data) {
        this.k = resultCode;
        this.data = data;
    }
}
