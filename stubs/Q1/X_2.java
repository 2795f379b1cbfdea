// Stand-in for the measurement library's install-referrer request: the client and the package asked about.
package Q1;

public class X_2 {
    public final W_2 i;
    public final String h;

    public X_2(W_2 client, String packageName) {
        i = client;
        h = packageName;
    }
}
