// Stand-in for the toolbar's listener on its action menu view; h is the toolbar.
package k;

import androidx.appcompat.widget.Toolbar;

public class y1_2 implements q_2 {
    public final Toolbar h;

    public y1_2(Toolbar toolbar) {
        this.h = toolbar;
    }
}
