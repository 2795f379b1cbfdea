// Stand-in for the analytics library's component that owns a logger.
package analytics;

public class EventHost {
    public final AnalyticsLogger logger = new AnalyticsLogger();

    public AnalyticsLogger getLogger() {
        return logger;
    }
}
