/*
 * Builds the high-importance notification channel for push alerts, whose id and visible name are
 * the same text.
 */
package app.session;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Platform objects the push service builds.
 */
public final class CompatHelper {
    private CompatHelper() {
    }

    /** The channel push notifications are posted on; its id matches the one the service's builder uses. */
    public static NotificationChannel newChannel() {
        // NotificationChannel exists only from API level 26.
        return new NotificationChannel("Table Alerts", "Table Alerts", NotificationManager.IMPORTANCE_HIGH);
    }
}
