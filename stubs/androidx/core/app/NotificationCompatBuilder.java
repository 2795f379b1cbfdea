// Stand-in for AndroidX NotificationCompat.Builder: collects the fields the app sets and builds a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompatBuilder {
    private static final int MAX_TEXT_LENGTH = 5 * 1024;
    public final Context context;
    public final String channelId;
    /** Template notification: icon, when and flags are read from it. */
    public final Notification s = new Notification();
    /** Content title. */
    public CharSequence e;
    /** Content text. */
    public CharSequence f;
    /** Content intent. */
    public PendingIntent g;
    /** Priority. */
    public int j;
    /** Lock screen visibility. */
    public int p;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.s.when = System.currentTimeMillis();
    }

    /** Limits a text to the length a notification keeps. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > MAX_TEXT_LENGTH ? text.subSequence(0, MAX_TEXT_LENGTH) : text;
    }

    /** Sets or clears auto-cancel. */
    public void c(boolean autoCancel) {
        s.flags = autoCancel ? s.flags | Notification.FLAG_AUTO_CANCEL : s.flags & ~Notification.FLAG_AUTO_CANCEL;
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification notification = new Notification.Builder(context, channelId)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setSmallIcon(s.icon)
                .setWhen(s.when)
                .setPriority(j)
                .setVisibility(p)
                .build();
        notification.flags |= s.flags;
        return notification;
    }
}
