// Stand-in for AndroidX's AccessibilityViewCommand: performs an accessibility action on a view.
package M;

import android.view.View;

public interface u_2 {
    boolean j(View view);
}
