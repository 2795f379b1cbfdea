// Stand-in for AndroidX's platform-backed window insets controller (API 30 on): keeps the view and the platform controller.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

public class WindowInsetsControllerImpl30 extends WindowInsetsControllerImpl20 {
    public View k;
    public WindowInsetsController l;

    public WindowInsetsControllerImpl30(View view) {
        super(view);
    }
}
