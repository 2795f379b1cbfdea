// Stand-in for the view-binding child lookup; hands on to ViewBindings.
package H0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class G_2 {
    public static View j(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
