// Stand-in for the Play services task success listener.
package U1;

public interface f_2 {
    void d(Object result);
}
