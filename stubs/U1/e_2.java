// Stand-in for the Play services task failure listener.
package U1;

public interface e_2 {
    void c(Exception exception);
}
