// Stand-in for Material's swipe-to-dismiss behavior settings.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    /**
     * Starts at zero here, not at Material's 0.5; swipeDirection also starts at 0, where Material
     * starts it at any direction.
     */
    public float alphaEndSwipeDistance;
    public int swipeDirection;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
