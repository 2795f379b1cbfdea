/*
 * Static helpers that forward single Android platform calls: building notification channels under
 * fixed ids, looking one up through a NotificationManager, registering broadcast receivers with
 * explicit flags, setting a Configuration's color mode and clipping a rectangle out of a Canvas.
 * The helpers share no state.
 */
package app.session;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;

import session.ValidDateReceiver;

public abstract class PlatformApi {
    public static NotificationChannel createAppChannel() {
        // Importance 3 here is one step below the 4 given to the availability channel; the channel
        // only takes effect once passed to createNotificationChannel.
        return new NotificationChannel("Casino Modeling", "Casino Modeling Channel", 3);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // NotificationManager returns null when no channel with this id exists yet.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    // Flag 2 registers the receiver as exported
    public static void registerExportedReceiver(Context context, ValidDateReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
