// Stand-in for the navigation view's item listener as AppCompat code refers to it.
package k;

public interface g0_2 extends selection.ItemSelectionListener {
}
