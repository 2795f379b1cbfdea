// Stand-in for Material's header behavior: moves the header by an offset that its fling scroller drives.
package com.google.android.material.appbar;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderBehavior {
    public OverScroller k;
    public int offset;

    /** Moves the header to the new top offset and returns how far it moved. */
    public int A(CoordinatorLayout parent, View header, int newOffset) {
        // Never clamps the offset, unlike Material, which clamps the new offset to a range.
        int moved = newOffset - offset;
        header.offsetTopAndBottom(moved);
        offset = newOffset;
        return moved;
    }
}
