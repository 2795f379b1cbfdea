// Stand-in for Volley's Response.Listener (the success listener a request holds).
package U0;

public interface l_2 {
}
