/*
 * Handles Firebase push traffic for the app and acts on each data message by its numeric action
 * field. Depending on the code, it updates the shared validity dates and key in AppConfig,
 * MessageEncoder and SettingStore, sends local broadcasts for listening screens, posts a
 * notification, or queues PurchaseRetryWork. Codes 401, 701 and 100 then report back to the server
 * through reportResult, which sends the push token stored by onNewToken. broadcastManager is only
 * assigned in onCreate, which the service lifecycle runs before any message callback.
 */
package com.galnerex.casino;

import androidx.core.app.NotificationCompatBuilder;

import androidx.work.OneTimeWorkRequest;

import androidx.work.impl.WorkManagerImpl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.icu.util.TimeZone;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.casino.android.BaseApplication;
import com.galnerex.casino.service.PurchaseRetryWork;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import core.Holder;

import app.dialog.SettingStore;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.network.HttpClientHolder;

import app.notify.AppConfig;
import app.notify.NotificationHelper;

import prefs.PreferenceReader;

import codec.MessageEncoder;

import app.session.CompatHelper;
import app.session.ComponentHolder;

import util.DateUtil;
import androidx.work.OneTimeWorkRequestBuilder;

public class CasinoFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Static, so it uses the application context from BaseApplication.instance rather than the
     * service.
     */
    public static void showNotification(String title, String message) {

        Context ctx = BaseApplication.instance;

        long currentTime = System.currentTimeMillis();

        NotificationManager mNotifyMgr = (NotificationManager)
                ctx.getSystemService(NOTIFICATION_SERVICE);

        // Every call posts with ID 0, so a new alert replaces the previous one instead of
        // stacking.
        int notificationId = 0;
        String channelId = "Table Alerts";                           // The id of the channel.
        NotificationCompatBuilder builder = new NotificationCompatBuilder(ctx, channelId);
        Notification template = builder.s;
        builder.e = NotificationCompatBuilder.b(title);
        template.when = currentTime;
        builder.f = NotificationCompatBuilder.b(message);
        builder.c(true);
        builder.p = 1;
        builder.j = 0;

        Intent intent = new Intent(ctx, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of starting
        // another copy on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.g = pendingIntent;

        Notification notification;
        // From Android O, notifications need a channel. It is created or updated here before
        // posting; its settings replace the per-notification sound and vibration defaults used in
        // the else branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            template.icon = R.drawable.ic_spade;
            NotificationChannel mChannel = CompatHelper.newChannel();
            NotificationHelper.setMessageDescription(mChannel);
            NotificationHelper.enableLights(mChannel);
            NotificationHelper.enableVibration(mChannel);
            NotificationHelper.disableBadge(mChannel);
            NotificationHelper.makeLockscreenPublic(mChannel);
            // The pattern starts with a 100 ms wait, then vibrates 200 ms, pauses 100 ms and
            // vibrates 200 ms.
            mChannel.setVibrationPattern(new long[]{ 100, 200, 100, 200 });
            mNotifyMgr.createNotificationChannel(mChannel);
            notification = builder.a();
        }
        else {
            template.icon = R.mipmap.ic_launcher;
            notification = builder.a();
            notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        mNotifyMgr.notify(notificationId, notification);
    }

    @Override
    public void onNewToken(String s) {
        // Stored under push_token, which reportResult reads back as pushKey.
        PreferenceReader.putPreference("push_token", s);
    }

    public void updateValidDates(RemoteMessage remoteMessage) {

        try {
            // current_time is a server timestamp in yyyyMMddHHmmss form. It is parsed and
            // reformatted with the formatter set to the device's default zone ID.
            String curTime = (String)remoteMessage.getData().getOrDefault("current_time", null);
            String timeZoneId = TimeZone.getDefault().getID();
            String cur = "";
            String sdf = "yyyyMMddHHmmss";
            DateFormat sdfAmerica = new SimpleDateFormat(sdf);
            try {
                Date date = sdfAmerica.parse(curTime);
                sdfAmerica.setTimeZone(java.util.TimeZone.getTimeZone(timeZoneId));
                String sdfAsiaFormatted = sdfAmerica.format(date);
                cur = sdfAsiaFormatted.toString();
            } catch(ParseException e) {
                // On a ParseException cur is empty, and the offset below is computed from that
                // empty string.
                cur = "";
                e.printStackTrace();
            }
            // timeOffset is the server time minus the local time as DateUtil.toMillis converts
            // them, and lastSyncTime takes the local reading as a side effect. For example, values
            // of 1000005000 and 1000000000 give an offset of 5000.
            AppConfig.timeOffset = DateUtil.toMillis(cur) -
                    DateUtil.toMillis(DateUtil.format(AppConfig.lastSyncTime =
                            System.currentTimeMillis()));

            String validDate = (String) remoteMessage
                    .getData().getOrDefault("inapp_valid_date", null);
            // A missing or blank inapp_valid_date keeps the old value, but a missing or blank
            // sub_valid_date clears subValidDate to null.
            if (validDate != null && validDate.trim().length() > 0)
                AppConfig.inappValidDate = validDate;

            validDate = (String) remoteMessage
                    .getData().getOrDefault("sub_valid_date", null);
            if (validDate != null && validDate.trim().length() > 0)
                AppConfig.subValidDate = validDate;
            else
                AppConfig.subValidDate = null;

        } catch(Exception e) {
            e.printStackTrace();
        }

        try {
            // Boolean.valueOf yields true only for the text "true", ignoring case, so a missing or
            // other value sets timeGap to false.
            AppConfig.timeGap = Boolean.valueOf((String) remoteMessage
                    .getData().getOrDefault("time_gap", null));
        } catch(Exception e) {
            // ignored
        }

        // Sent even when the updates above failed, so listeners re-read whatever AppConfig now
        // holds.
        broadcastManager.sendBroadcast(new Intent("sub_valid_date"));
    }

    public LocalBroadcastManager broadcastManager;
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        String action = remoteMessage.getData().getOrDefault("action", null);
        if(action == null)
            return;

        // Integer.valueOf throws NumberFormatException for a non-numeric action, which ends
        // handling of this message.
        int code = Integer.valueOf(action);
        // Cases that return skip the server report; only 401, 701 and 100 break out to
        // reportResult.
        switch(code) {
            case 111:
                updateValidDates(remoteMessage);
                return;
            case 402:
                updateValidDates(remoteMessage);

                showNotification((String) remoteMessage
                        .getData().getOrDefault("title", null), // title
                        (String) remoteMessage
                                .getData().getOrDefault("message", null)); // message
                return;
            case 401:
                // Reads the notification payload rather than the data map; a message without one
                // throws here.
                showNotification(remoteMessage.getNotification().getTitle(),
                        remoteMessage.getNotification().getBody());
                break;
            case 701:
                // The work request is built for PurchaseRetryWork and handed to WorkManagerImpl as
                // a one-element list.
                OneTimeWorkRequest request = new OneTimeWorkRequestBuilder(PurchaseRetryWork.class).a();
                WorkManagerImpl.h0(getApplicationContext()).g0(Collections.singletonList(request));
                break;
            case 100:
                // Resets the validity dates, the stored key and sender_status, then tells
                // listeners the dates changed.
                AppConfig.inappValidDate = "20210101000000";
                AppConfig.subValidDate = null;
                MessageEncoder.key = "";
                SettingStore.saveSetting("sender_status", "");
                broadcastManager.sendBroadcast(new Intent("sub_valid_date"));
                break;
            case 301:
                try {
                    String msg = (String) remoteMessage.getData().getOrDefault("secure_key", null);
                    String currentKey = MessageEncoder.key;
                    String newKey;
                    try {
                        // The new key is secure_key encrypted under the current key. If the
                        // encryption fails, the key becomes null.
                        newKey = MessageEncoder.encrypt(msg, currentKey);
                    } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException
                             | NoSuchPaddingException | InvalidAlgorithmParameterException
                             | IllegalBlockSizeException | BadPaddingException e) {
                        e.printStackTrace();
                        newKey = null;
                    }
                    MessageEncoder.key = newKey;
                } catch(Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Saved even if the key update failed, because each step has its own try.
                    SettingStore.saveSetting("sender_status",
                            (String) remoteMessage.getData().getOrDefault("sender_status", null));
                } catch(Exception e) {
                    e.printStackTrace();
                }
                updateValidDates(remoteMessage);
                return;
            case 601:

                String mTotal = (String) remoteMessage.getData().getOrDefault("martinIndex", null);
                String mIndex = (String) remoteMessage.getData().getOrDefault("totalMartin", null);
                String mSuper = (String) remoteMessage.getData().getOrDefault("totalSuper", null);
                String mStep = (String) remoteMessage.getData().getOrDefault("stepValues", null);
                String mGame = (String) remoteMessage.getData().getOrDefault("gameValues", null);

                String mTable = (String) remoteMessage.getData().getOrDefault("tableName", null);
                String mCard = (String) remoteMessage.getData().getOrDefault("predictValue", null);
                String mTime = (String) remoteMessage.getData().getOrDefault("predictTime", null);

                // Forwards the prediction fields unchanged, each under the key it arrived with;
                // absent fields become null extras.
                Intent intent = new Intent("prediction_method");

                intent.putExtra("martinIndex", mTotal);
                intent.putExtra("totalMartin", mIndex);
                intent.putExtra("totalSuper", mSuper);
                intent.putExtra("stepValues", mStep);
                intent.putExtra("gameValues", mGame);

                intent.putExtra("tableName", mTable);
                intent.putExtra("predictValue", mCard);
                intent.putExtra("predictTime", mTime);

                broadcastManager.sendBroadcast(intent);

                return;
            default:
                return;
        }

        reportResult(code);
    }

    /**
     * Reports which action code was handled, together with device details, to the server's message
     * endpoint.
     */
    public void reportResult(int code) {
        String email = SettingStore.getSettingOrDefault("email", "");
        String androidId = Settings
                .Secure.getString(getApplicationContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
        String timeZone = TimeZone.getDefault().getID();
        String deviceLocale = Locale.getDefault().toString();
        String website = AppConfig.mobileUrl.concat("/message");

        // If the package lookup fails, the version sent as resultCode stays 0.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch(Exception e2) {
            // version stays 0
        }
        String resultCode = String.valueOf(versionCode);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("email", email);
        // The action code goes in the name parameter, for example "401".
        params.put("name", Integer.toString(code));
        params.put("timeZone", timeZone);
        params.put("language", deviceLocale);
        params.put("androidId", androidId);
        params.put("pushKey", PreferenceReader.getPreference("push_token", ""));
        params.put("resultCode", resultCode);
        Holder request = HttpClientHolder.instance.newRequest();
        // The ComponentHolder callback is paired with this service and the int 0.
        request.callback = new ComponentHolder(0, this);
        getPackageName();
        request.send(website, params);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be set before onMessageReceived runs, since most action codes send broadcasts
        // through it.
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }
}
