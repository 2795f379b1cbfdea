// Stand-in for AppCompat's action menu presenter: its menu j, callback l and the open submenu's item id F.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPresenterCallback;
import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuPresenter {
    public MenuBuilder j;
    public MenuPresenterCallback l;
    public int F;
}
