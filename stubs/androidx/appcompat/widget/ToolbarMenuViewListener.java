// Stand-in for the toolbar's listener on its action menu view; h is the toolbar.
package androidx.appcompat.widget;

public class ToolbarMenuViewListener implements ActionMenuViewItemClickListener {
    public final Toolbar h;

    public ToolbarMenuViewListener(Toolbar toolbar) {
        this.h = toolbar;
    }
}
