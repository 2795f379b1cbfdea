// Stand-in for the analytics library's log levels, numbered as android.util.Log's priorities.
package levels;

public enum LogLevel {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    /** Ordinal of the level with the given priority; an unknown priority counts as INFO. */
    public static int indexOf(int priority) {
        for (LogLevel level : values()) {
            if (level.priority == priority) {
                return level.ordinal();
            }
        }
        return INFO.ordinal();
    }
}
