// Stand-in for a library listener told of state codes.
package l2;

public interface d_2 {
    void o(int code);

    void p(int code);
}
