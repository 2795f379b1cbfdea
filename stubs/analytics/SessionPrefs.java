// Stand-in for the analytics library's session preferences, kept in memory.
package analytics;

public class SessionPrefs {
    /** One stored preference value. */
    public static class Entry {
        public long number;
        public boolean flag;
        public String text;

        public long getLong() {
            return number;
        }

        public void setLong(long value) {
            number = value;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean value) {
            flag = value;
        }

        public String getText() {
            return text;
        }
    }

    public final Entry lastSessionTime = new Entry();
    public final Entry newSessionPending = new Entry();
    public final Entry sessionId = new Entry();
    public final Entry referrer = new Entry();
    /** Inactivity after which a session lapses: 30 minutes. */
    public long sessionTimeout = 30 * 60 * 1000L;

    public boolean isSessionExpired(long timestamp) {
        return timestamp - lastSessionTime.getLong() > sessionTimeout;
    }
}
