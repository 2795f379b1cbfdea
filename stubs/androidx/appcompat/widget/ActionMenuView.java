// Stand-in for AppCompat's action menu view: C the menu builder callback, H the item click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;
import androidx.appcompat.view.menu.MenuBuilderCallback;

public class ActionMenuView extends LinearLayout {
    public MenuBuilderCallback C;
    public ActionMenuViewItemClickListener H;

    public ActionMenuView(Context context) {
        super(context);
    }
}
