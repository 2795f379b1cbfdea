// Stand-in for AndroidX's ViewCompat: each view's insets listener and the dispatch of insets to it.
package viewsupport;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import graphics.InsetValues;

import java.util.WeakHashMap;
import androidx.core.view.WindowInsetsCompat;

public class ViewSupport {
    public static final WeakHashMap<View, InsetsListener> viewMap = new WeakHashMap<>();

    /** Registers the view's listener and hands the platform's insets to it. */
    public static void setListener(View view, InsetsListener listener) {
        viewMap.put(view, listener);
        view.setOnApplyWindowInsetsListener((v, i) -> {
            dispatchInsets(v, of(i));
            return i;
        });
    }

    /** The platform's insets in this form. */
    public static WindowInsetsData of(WindowInsets insets) {
        return new WindowInsetsCompat(new InsetValues(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()), insets.isConsumed());
    }

    /** Hands the insets to the view's listener, or without one on to its children. */
    public static WindowInsetsData dispatchInsets(View view, WindowInsetsData insets) {
        InsetsListener listener = viewMap.get(view);
        if (listener != null) {
            return listener.onApplyWindowInsets(view, insets);
        }
        // Unlike the platform's ViewGroup dispatch, a view with a listener never reaches its
        // children, and children keep receiving insets after one consumes them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dispatchInsets(((ViewGroup) view).getChildAt(i), insets);
            }
        }
        return insets;
    }
}
