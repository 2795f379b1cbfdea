// Stand-in for a library listener told of state codes.
package client;

public interface StateCodeListener {
    void o(int code);

    void p(int code);
}
