// Stand-in for AppCompat's toolbar action bar item listener: hands toolbar menu items to the bar's window callback.
package androidx.appcompat.app;

import androidx.appcompat.widget.ToolbarMenuItemClickListener;

public class ToolbarActionBarItemListener implements ToolbarMenuItemClickListener {
    public final ActionBar h;

    public ToolbarActionBarItemListener(ActionBar actionBar) {
        this.h = actionBar;
    }
}
