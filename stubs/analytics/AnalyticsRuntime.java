// Stand-in for the analytics library's runtime: in-memory prefs, flags, tracker and event front that record what they are given.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import time.WallClock;

public class AnalyticsRuntime extends EventHost {
    /** Feature flags switched on for the app. */
    public static class Config {
        public final Set<String> enabledFlags = new HashSet<>();

        public boolean isFlagEnabled(String appId, String flag) {
            return enabledFlags.contains(flag);
        }
    }

    /** Counts the sessions it was told about. */
    public static class Tracker {
        public int newSessions;

        public void onNewSession() {
            newSessions++;
        }
    }

    /** Records user properties and events. */
    public static class Frontend {
        public final Map<String, Object> userProperties = new HashMap<>();
        /** One entry per event: origin, name, parameters, timestamp. */
        public final List<Object[]> events = new ArrayList<>();

        public void setUserProperty(String origin, String name, Object value, long timestamp) {
            userProperties.put(name, value);
        }

        public void logEventAt(long timestamp, Bundle params, String origin, String name) {
            events.add(new Object[] {origin, name, params, timestamp});
        }
    }

    public Object host = new ConsentGate();
    public final SessionPrefs prefs = new SessionPrefs();
    public final Config config = new Config();
    public final Tracker tracker = new Tracker();
    public final Frontend frontend = new Frontend();
    public final WallClock clock = new WallClock();
    public boolean initialized;

    /** The library runs this work on its own worker; the stand-in runs on the caller's thread. */
    public void checkThread() {
    }

    public void ensureInitialized() {
        initialized = true;
    }

    public SessionPrefs getPrefs() {
        return prefs;
    }

    public Config getConfig() {
        return config;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public Frontend getFrontend() {
        return frontend;
    }

    public WallClock getClock() {
        return clock;
    }
}
