// Stand-in for the emoji text view helper's implementation: keeps the text view.
package androidx.emoji2.viewsintegration;

import android.widget.TextView;

public class EmojiTextViewHelperImpl {
    public final TextView a;

    public EmojiTextViewHelperImpl(TextView textView) {
        this.a = textView;
    }
}
