// Stand-in for Material's insets frame layout under the navigation view: keeps the insets and their foreground.
package navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.session.ComponentHolder;

import viewsupport.ViewSupport;

public class NavigationHost extends FrameLayout {
    public Rect insets;
    public Drawable insetForeground;

    public NavigationHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewSupport.setListener(this, new ComponentHolder(0, this));
    }
}
