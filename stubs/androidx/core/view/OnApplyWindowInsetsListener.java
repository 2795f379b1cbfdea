// Stand-in for AndroidX's OnApplyWindowInsetsListener (compat form).
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat s(View view, WindowInsetsCompat insets);
}
