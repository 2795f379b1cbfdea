// Stand-in for AndroidX's OnApplyWindowInsetsListener (compat form).
package L;

import android.view.View;

public interface v_2 {
    E0_2 s(View view, E0_2 insets);
}
