// Stand-in for AndroidX's AccessibilityViewCommand: performs an accessibility action on a view.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean j(View view);
}
