// Stand-in for Volley's DefaultRetryPolicy: a holds the request timeout in milliseconds.
package L;

public final class u_2 {
    public final int a;

    public u_2(int timeoutMs) {
        this.a = timeoutMs;
    }
}
