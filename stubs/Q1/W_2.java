// Stand-in for the measurement library's install-referrer client.
package Q1;

public class W_2 {
    public final g0_2 a;

    public W_2(g0_2 analytics) {
        a = analytics;
    }
}
