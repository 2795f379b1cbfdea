// Stand-in for AppCompat's toolbar action bar item listener: hands toolbar menu items to the bar's window callback.
package f;

import androidx.appcompat.app.ActionBar;

public class S_2 implements k.C1_2 {
    public final ActionBar h;

    public S_2(ActionBar actionBar) {
        this.h = actionBar;
    }
}
