// Stand-in for the Play services client's connection callbacks.
package client;

public interface StateListener {
    /** The connection was suspended for the given cause. */
    void onStateChanged(int state);

    /** The client connected. */
    void onDismissed();
}
