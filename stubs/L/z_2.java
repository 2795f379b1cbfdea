// Stand-in for AndroidX's window insets controller for a view (before API 30).
package L;

import android.view.View;

public class z_2 {
    public z_2(View view) {
    }
}
