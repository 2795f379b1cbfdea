// Stand-in for the emoji text view helper's implementation: keeps the text view.
package a0;

import android.widget.TextView;

public class i_2 {
    public final TextView a;

    public i_2(TextView textView) {
        this.a = textView;
    }
}
