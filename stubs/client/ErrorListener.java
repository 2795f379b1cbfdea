// Stand-in for the Play services client's report of its service binding.
package client;

import result.Event;

public interface ErrorListener {
    void dispatchEvent(Event event);
}
