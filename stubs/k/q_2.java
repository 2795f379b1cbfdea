// Stand-in for AppCompat's action menu view item click listener.
package k;

public interface q_2 {
}
