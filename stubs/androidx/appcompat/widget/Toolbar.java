// Stand-in for androidx.appcompat.widget.Toolbar: the platform toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import collection.ValueTriple;

public class Toolbar extends android.widget.Toolbar {
    /** The menu host: j holds the menu providers asked first for an item. */
    public final ValueTriple N = new ValueTriple(null, new java.util.concurrent.CopyOnWriteArrayList<androidx.core.view.MenuProvider>(), null, 0);
    /** The menu item listener asked after the providers. */
    public ToolbarMenuItemClickListener P;
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
