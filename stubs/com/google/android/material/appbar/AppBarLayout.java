// Stand-in for Material's app bar: keeps the last insets, its status-bar foreground and the lifted state.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.session.ComponentHolder;

import viewsupport.ViewSupport;
import viewsupport.WindowInsetsData;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsData lastInsets;
    public Drawable statusBarForeground;
    /** Lifts on scroll. */
    public boolean r;
    public boolean lifted;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewSupport.setListener(this, new ComponentHolder(18, this));
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.getTop() : 0;
    }

    /** Sets the lifted state; true when it changed. */
    public boolean e(boolean lift) {
        if (lifted == lift) {
            return false;
        }
        lifted = lift;
        refreshDrawableState();
        return true;
    }

    /** Lifts while the scrolling view is scrolled away from its top. */
    public boolean f(View scrollingView) {
        return scrollingView != null && scrollingView.canScrollVertically(-1);
    }

    public static class BaseBehavior extends HeaderBehavior {
        /** The first child of the parent that can scroll vertically, or null. */
        public static View D(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.canScrollVertically(1) || child.canScrollVertically(-1)) {
                    return child;
                }
            }
            return null;
        }

        /** Snaps a half-collapsed bar to whichever end is closer. */
        public void G(CoordinatorLayout parent, AppBarLayout layout) {
            int range = layout.getHeight();
            // Snaps by the bar's height alone, for any layout, unlike Material, which snaps only
            // where the child at the offset has the snap scroll flag.
            if (offset < 0 && offset > -range) {
                A(parent, layout, offset < -range / 2 ? -range : 0);
            }
        }
    }
}
