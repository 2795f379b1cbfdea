// Stand-in for a font from a font provider: a its content uri, c its weight, d whether italic.
package I;

import android.net.Uri;

public class h_2 {
    public final Uri a;
    public final int c;
    public final boolean d;

    public h_2(Uri uri, int weight, boolean italic) {
        this.a = uri;
        this.c = weight;
        this.d = italic;
    }
}
