// Stand-in for AppCompat's toolbar menu item click listener.
package k;

public interface C1_2 {
}
