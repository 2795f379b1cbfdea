// Stand-in for the Play services connection failure listener of a client's user.
package connection;

import result.Event;

public interface FailureHandler {
    void onFailure(Event event);
}
