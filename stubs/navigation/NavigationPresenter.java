// Stand-in for Material's navigation menu presenter: the header container above the menu view.
package navigation;

import android.view.View;
import android.view.ViewGroup;

public class NavigationPresenter {
    public ViewGroup headerLayout;
    public View menuView;
    public int topPadding;
    public boolean behindStatusBar = true;
}
