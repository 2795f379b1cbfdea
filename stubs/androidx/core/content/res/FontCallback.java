// Stand-in for the font callback that receives a loaded typeface.
package androidx.core.content.res;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void i(Typeface typeface);
}
