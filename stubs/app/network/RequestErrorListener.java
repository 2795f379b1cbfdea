// Stand-in for Volley's Response.ErrorListener (the error listener a request holds).
package app.network;

public interface RequestErrorListener {
}
