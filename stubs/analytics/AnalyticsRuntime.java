// Stand-in for the analytics library's runtime: in-memory prefs, flags, tracker and event front that record what they are given.
package analytics;

import time.WallClock;

public class AnalyticsRuntime extends EventHost {
    /** Feature flags of the app; none is switched on. */
    public static class Config {
        public boolean isFlagEnabled(String appId, String flag) {
            return false;
        }
    }

    /** Told about each new session. */
    public static class Tracker {
        public void onNewSession() {
        }
    }

    public Object host = new ConsentGate();
    public final SessionPrefs prefs = new SessionPrefs();
    public final Config config = new Config();
    public final Tracker tracker = new Tracker();
    public final ConsentHost frontend = new ConsentHost();
    public final WallClock clock = new WallClock();

    /** The library runs this work on its own worker; the stand-in runs on the caller's thread. */
    public void checkThread() {
    }

    public void ensureInitialized() {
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

    public ConsentHost getFrontend() {
        return frontend;
    }

    public WallClock getClock() {
        return clock;
    }
}
