package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the direct and nested children of a layout root.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The first descendant of root (root excluded) with the id, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }
}
