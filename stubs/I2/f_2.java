// Stand-in for the Firebase component factory: builds a component's value from the container.
package I2;

public interface f_2 {
    Object c(k.I1_2 container);
}
