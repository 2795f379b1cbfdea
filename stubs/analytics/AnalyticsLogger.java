// Stand-in for the analytics library's logger with one recording channel per level.
package analytics;

public class AnalyticsLogger {
    public final LogChannel debug = new LogChannel();
    public final LogChannel verbose = new LogChannel();
    public final LogChannel info = new LogChannel();
    public final LogChannel error = new LogChannel();
    public final LogChannel localError = new LogChannel();
    public final LogChannel serviceError = new LogChannel();
    public final LogChannel warning = new LogChannel();
    public final LogChannel localWarning = new LogChannel();
    public final LogChannel serviceWarning = new LogChannel();
}
