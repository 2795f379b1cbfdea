// Stand-in for a font from a font provider: a its content uri, c its weight, d whether italic.
package androidx.core.provider;

import android.net.Uri;

public class FontInfo {
    public final Uri a;
    public final int c;
    public final boolean d;

    public FontInfo(Uri uri, int weight, boolean italic) {
        this.a = uri;
        this.c = weight;
        this.d = italic;
    }
}
