/*
 * Static, non-instantiable helper that hands id lookups to AndroidX ViewBindings; findView is an
 * alias that forwards unchanged to findChildViewById and gives the same result.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id among the direct and nested children of a layout root.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The first descendant of root (root excluded) with the id, or null. */
    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }
}
