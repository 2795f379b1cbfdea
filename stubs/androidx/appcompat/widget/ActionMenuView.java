// Stand-in for AppCompat's action menu view: C the menu builder callback, H the item click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public j.m_2 C;
    public k.q_2 H;

    public ActionMenuView(Context context) {
        super(context);
    }
}
