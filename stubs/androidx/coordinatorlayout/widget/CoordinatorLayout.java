// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a plain frame layout whose
// children carry CoordinatorLayoutParams params, with TaggedWrapper.s as its insets handler while it fits system windows.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.support.TaggedWrapper;

import viewsupport.ViewSupport;

import androidx.core.view.WindowInsetsCompat;

public class CoordinatorLayout extends FrameLayout {
    /** The last insets applied and whether they have a top inset to draw behind. */
    public WindowInsetsCompat u;
    public boolean v;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(getFitsSystemWindows());
    }

    @Override
    public void setFitsSystemWindows(boolean fitSystemWindows) {
        super.setFitsSystemWindows(fitSystemWindows);
        // When fitting is turned off, any listener set earlier stays in place, unlike AndroidX,
        // which removes it.
        if (fitSystemWindows) {
            TaggedWrapper handler = new TaggedWrapper(0, this);
            ViewSupport.setListener(this, (view, insets) -> handler.s(view, (WindowInsetsCompat) insets));
        }
    }

    @Override
    public CoordinatorLayoutParams generateLayoutParams(AttributeSet attrs) {
        // The behavior in a is never read, unlike AndroidX, where behaviors take part in laying
        // out children.
        return new CoordinatorLayoutParams(super.generateLayoutParams(attrs));
    }

    @Override
    protected CoordinatorLayoutParams generateDefaultLayoutParams() {
        return new CoordinatorLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new CoordinatorLayoutParams((FrameLayout.LayoutParams) super.generateLayoutParams(params));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof CoordinatorLayoutParams;
    }
}
