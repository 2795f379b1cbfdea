// Stand-in for the Play services connection callbacks of a client's user.
package connection;

public interface ConnectionHandler {
    void onConnected();

    void onSuspended(int cause);
}
