/*
 * Holds the four main-screen views as public final fields, set once by the constructor; appBar is
 * typed Object, so callers must cast it before use.
 */
package util;

import android.view.View;

/**
 * The views of the main screen: root, app bar binding, drawer and navigation view.
 */
public final class MainBinding {
    public final View root;
    public final Object appBar;
    public final View drawer;
    public final View navView;

    public MainBinding(View root, Object appBar, View drawer, View navView) {
        this.root = root;
        this.appBar = appBar;
        this.drawer = drawer;
        this.navView = navView;
    }
}
