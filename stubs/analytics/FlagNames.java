// Stand-in for the analytics library's feature flag names.
package analytics;

public final class FlagNames {
    public static final String newSessionFlag = "new_session_callback";

    private FlagNames() {
    }
}
