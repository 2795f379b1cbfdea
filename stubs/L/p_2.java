// Stand-in for AndroidX's MenuProvider as the toolbar's menu host keeps it.
package L;

import android.view.MenuItem;

public interface p_2 {
    boolean c(MenuItem menuItem);
}
