// Stand-in for Material's insets frame layout under the navigation view: keeps the insets and their foreground.
package navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import app.session.ComponentHolder;

import viewsupport.ViewSupport;

public class NavigationHost extends FrameLayout {
    public Rect insets;
    public Drawable insetForeground;

    public NavigationHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewSupport.viewMap.put(this, new ComponentHolder(0, this));
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        ViewSupport.dispatchInsets(this, ViewSupport.of(insets));
        return insets;
    }
}
