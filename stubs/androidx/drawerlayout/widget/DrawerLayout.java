// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a frame layout whose children with a
// start/end layout_gravity are drawers, shown only while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    public int lockMode = LOCK_MODE_UNLOCKED;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True for a drawer child (start/end gravity). */
    public static boolean l(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams) || ((FrameLayout.LayoutParams) params).gravity == -1) {
            return false;
        }
        int side = ((FrameLayout.LayoutParams) params).gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (l(child)) {
            child.setVisibility(lockMode == LOCK_MODE_LOCKED_OPEN ? VISIBLE : GONE);
        }
    }

    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            closeDrawers();
        } else if (lockMode == LOCK_MODE_LOCKED_OPEN) {
            openDrawer();
        }
    }

    /** The lock mode that applies to the drawer. */
    public int g(View drawer) {
        // The drawer is ignored: one mode covers every drawer, unlike AndroidX's per-edge modes.
        return lockMode;
    }

    /** Closes the drawer. */
    public void b(View drawer, boolean animate) {
        // Lock mode blocks programmatic closing here and opening in openDrawer, unlike AndroidX,
        // which obeys such calls when locked.
        if (lockMode != LOCK_MODE_LOCKED_OPEN) {
            drawer.setVisibility(GONE);
        }
    }

    public void openDrawer() {
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            return;
        }
        setDrawersVisibility(VISIBLE);
    }

    public void closeDrawers() {
        if (lockMode != LOCK_MODE_LOCKED_OPEN) {
            setDrawersVisibility(GONE);
        }
    }

    private void setDrawersVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            if (l(getChildAt(i))) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }
}
