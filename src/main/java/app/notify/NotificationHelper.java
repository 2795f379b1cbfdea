/*
 * Static one-call wrappers that configure notification channels, a StrictMode thread policy
 * builder and a JobInfo builder. The channel factories only construct NotificationChannel objects;
 * a channel takes effect only after it is passed to NotificationManager.createNotificationChannel.
 * The builder helpers change the builder they are given in place.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.os.StrictMode;

public abstract class NotificationHelper {
    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void makeLockscreenPublic(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(1);
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel("Casino Modeling", "Casino Modeling", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * Uses the same id that getChannel looks up, so a channel made here and then registered is the
     * one getChannel later finds.
     */
    public static NotificationChannel createFallbackChannel(String channelName) {
        return new NotificationChannel("fcm_fallback_notification_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Casino Modeling Channel");
    }

    public static void setMessageDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Casino Modeling Message");
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * Both job helpers pass the flag through unchanged, so false removes the requirement and true
     * sets it.
     */
    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
