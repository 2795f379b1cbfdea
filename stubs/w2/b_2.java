// Stand-in for the Play Core component holder.
package w2;

public final class b_2 {
    public static graph.ComponentGraph a;
}
