// Stand-in for the analytics library's logger with one recording channel per level.
package analytics;

public class AnalyticsLogger {
    public final LogChannel debug = new LogChannel("debug");
    public final LogChannel verbose = new LogChannel("verbose");
    public final LogChannel info = new LogChannel("info");
    public final LogChannel error = new LogChannel("error");
    public final LogChannel localError = new LogChannel("localError");
    public final LogChannel serviceError = new LogChannel("serviceError");
    public final LogChannel warning = new LogChannel("warning");
    public final LogChannel localWarning = new LogChannel("localWarning");
    public final LogChannel serviceWarning = new LogChannel("serviceWarning");
}
