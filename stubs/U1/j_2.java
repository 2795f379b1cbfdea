// Stand-in for the Play services task executors.
package U1;

public final class j_2 {
    public static final S0.a_2 a = new S0.a_2();
}
