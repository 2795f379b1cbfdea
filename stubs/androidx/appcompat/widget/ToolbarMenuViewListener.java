// Stand-in for the toolbar's listener on its action menu view; h is the toolbar.
package androidx.appcompat.widget;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuViewItemClickListener;
public class ToolbarMenuViewListener implements ActionMenuViewItemClickListener {
    public final Toolbar h;

    public ToolbarMenuViewListener(Toolbar toolbar) {
        this.h = toolbar;
    }
}
