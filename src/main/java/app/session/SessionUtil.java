/*
 * Static session checks built on the stored settings and on a clock adjusted to server time.
 */
package app.session;

import app.dialog.SettingStore;
import app.notify.AppConfig;

import util.DateUtil;

/** Whether a member is signed in, and the app's expiry check. */
public final class SessionUtil {

    public static boolean isLoggedIn() {
        // Any stored email counts as signed in.
        return SettingStore.getSettingOrDefault("email", null) != null;
    }

    /**
     * True while the in-app or the subscription validity date has not passed, measured against
     * the server's clock (now plus AppConfig.timeOffset).
     */
    public static boolean isSessionValid() {
        long now = System.currentTimeMillis() + AppConfig.timeOffset;
        // The comparison is inclusive, so a date equal to now still counts as valid. The
        // subscription date is checked only when it is set.
        return DateUtil.toMillis(AppConfig.inappValidDate) >= now
                || (AppConfig.subValidDate != null && DateUtil.toMillis(AppConfig.subValidDate) >= now);
    }
}
