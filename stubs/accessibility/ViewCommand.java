// Stand-in for AndroidX's AccessibilityViewCommand as the swipe-dismiss action uses it.
package accessibility;

import android.view.View;

/**
 * Its one method takes only the view, unlike AndroidX's AccessibilityViewCommand, whose perform
 * takes the view and CommandArguments.
 */
public interface ViewCommand {
    boolean onViewSwiped(View view);
}
