// Stand-in for the analytics library's client-side event front: it records the events handed to it.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import time.WallClock;

public class ConsentHost {
    public Object host = new ConsentGate();
    public final WallClock clock = new WallClock();
    /** One entry per event: origin, name, parameters, timestamp. */
    public final List<Object[]> events = new ArrayList<>();

    public WallClock getClock() {
        return clock;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean checkConsent, boolean fromApp, long timestamp) {
        events.add(new Object[] {origin, name, params, timestamp});
    }
}
