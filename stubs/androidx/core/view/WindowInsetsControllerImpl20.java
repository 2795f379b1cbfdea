// Stand-in for AndroidX's window insets controller for a view (before API 30).
package androidx.core.view;

import android.view.View;

public class WindowInsetsControllerImpl20 {
    public WindowInsetsControllerImpl20(View view) {
    }
}
