// Stand-in for AndroidX's platform-backed window insets controller (API 30 on): keeps the view and the platform controller.
package L;

import android.view.View;
import android.view.WindowInsetsController;

public class A_2 extends z_2 {
    public View k;
    public WindowInsetsController l;

    public A_2(View view) {
        super(view);
    }
}
