// Stand-in for the Play services client's connection failure listener.
package client;

import result.Event;

public interface ResultListener {
    void onEventRecorded(Event event);
}
