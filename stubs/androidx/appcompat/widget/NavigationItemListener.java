// Stand-in for the navigation view's item listener as AppCompat code refers to it.
package androidx.appcompat.widget;

public interface NavigationItemListener extends selection.ItemSelectionListener {
}
