// Stand-in for the Play services task completion listener.
package U1;

public interface d_2 {
    void e(n_2 task);
}
