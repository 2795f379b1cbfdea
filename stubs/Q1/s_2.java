// Stand-in for the measurement library's event parameters.
package Q1;

import android.os.Bundle;

public class s_2 {
    public final Bundle k;

    public s_2(Bundle params) {
        k = params;
    }

    /** A copy of the parameters. */
    public Bundle f() {
        return new Bundle(k);
    }

    @Override
    public String toString() {
        return k.toString();
    }
}
