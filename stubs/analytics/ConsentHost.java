// Stand-in for the analytics library's client-side event front: it records the events and user properties handed to it.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import time.WallClock;

public class ConsentHost {
    public Object host = new ConsentGate();
    public final WallClock clock = new WallClock();
    public final Map<String, Object> userProperties = new HashMap<>();
    /** One entry per event: origin, name, parameters, timestamp. */
    public final List<Object[]> events = new ArrayList<>();

    public WallClock getClock() {
        return clock;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean checkConsent, boolean fromApp, long timestamp) {
        events.add(new Object[] {origin, name, params, timestamp});
    }

    public void setUserProperty(String origin, String name, Object value, long timestamp) {
        userProperties.put(name, value);
    }

    public void logEventAt(long timestamp, Bundle params, String origin, String name) {
        events.add(new Object[] {origin, name, params, timestamp});
    }
}
