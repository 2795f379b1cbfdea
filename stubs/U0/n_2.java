// Stand-in for Volley's VolleyError: a failed request (no connection, timeout or an HTTP error status).
package U0;

public class n_2 extends Exception {
    public n_2(String message) {
        super(message);
    }

    public n_2(Throwable cause) {
        super(cause.toString(), cause);
    }
}
