// Stand-in for the font callback that receives a loaded typeface.
package D;

import android.graphics.Typeface;

public abstract class b_2 {
    public abstract void i(Typeface typeface);
}
