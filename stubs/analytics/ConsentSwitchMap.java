// Stand-in for the analytics library's switch tables; byLevel gives the branch of each LogLevel ordinal.
package analytics;

import levels.LogLevel;

public final class ConsentSwitchMap {
    /** 1 debug, 2 error, 3 warning, 4 verbose; 0 (info) otherwise. */
    public static final int[] byLevel = new int[LogLevel.values().length];

    static {
        byLevel[LogLevel.DEBUG.ordinal()] = 1;
        byLevel[LogLevel.ERROR.ordinal()] = 2;
        byLevel[LogLevel.WARN.ordinal()] = 3;
        byLevel[LogLevel.VERBOSE.ordinal()] = 4;
    }

    private ConsentSwitchMap() {
    }
}
