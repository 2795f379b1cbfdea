/*
 * Tests the push-message service. The numeric action of each RemoteMessage decides which validity
 * values, key or sender status change, which local broadcasts go out, whether a notification shows
 * and whether the event is posted back to the local service. setUp resets the static config and
 * settings, starts the local service, creates the messaging service through Robolectric and
 * records every sub_valid_date and prediction_method broadcast. Helpers build messages from
 * key/value pairs, wait on the main looper, post forms straight to the service and add fake
 * purchases to BillingClient; the last tests cover the purchase retry action 701 and
 * PurchaseRetryWork.
 */
package com.galnerex.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.ListenableWorker;

import app.dialog.SettingStore;
import app.notify.AppConfig;
import app.session.SessionUtil;

import codec.MessageEncoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galnerex.casino.service.PurchaseRetryWork;
import com.google.firebase.messaging.RemoteMessage;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.BaccaratService;
import util.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class CasinoFirebaseMessagingServiceTest {
    static final String EMAIL = "push@example.com";
    static final String KEY = "0123456789abcdef0123456789abcdef";

    /**
     * Filled on the main thread by the receiver, so broadcasts only appear here after the looper
     * has been idled.
     */
    final List<Intent> broadcasts = new ArrayList<>();
    Application app;
    CasinoFirebaseMessagingService service;
    String url;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SettingStore.instance = null;
        BillingClient.clearPurchases();
        url = BaccaratService.start(null);
        AppConfig.mobileUrl = url;
        AppConfig.inappValidDate = "20210101000000";
        AppConfig.subValidDate = null;
        AppConfig.timeOffset = 0;
        MessageEncoder.key = KEY;
        // create() runs the service's onCreate; the tests then call its callbacks directly.
        service = Robolectric.buildService(CasinoFirebaseMessagingService.class).create().get();
        IntentFilter filter = new IntentFilter("sub_valid_date");
        filter.addAction("prediction_method");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    @After
    public void tearDown() {
        BaccaratService.stop();
    }

    /**
     * Arguments are read as key, value pairs: an odd count throws on the last key, and for a
     * repeated key the last value wins. The null second argument means the message has no
     * notification part.
     */
    static RemoteMessage message(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        return new RemoteMessage(data, null);
    }

    void deliver(RemoteMessage message) {
        service.onMessageReceived(message);
        // LocalBroadcastManager delivers on the main looper, so the idle is what makes broadcasts
        // visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, then asserts, so a condition that never
        // comes true fails the test instead of hanging.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    Notification shownNotification() {
        // Reads the notification posted with id 0.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    JSONObject post(String path, String... pairs) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // Values are URL-encoded but keys are not, and pairs are joined with &, giving for
            // example email=a%40b.c.
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so a failing endpoint fails the test.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A member the service knows, signed in with KEY; true once a purchase of it was reported. */
    void signIn() throws Exception {
        // Registers the member with an XML fragment encoded under KEY, then saves the same email
        // locally so that the app's requests name this member.
        post("/register", "secureKey", KEY, "xmlMessage", MessageEncoder.encode("<email>" + EMAIL + "</email><password>pw</password>", KEY));
        SettingStore.saveSetting("email", EMAIL);
    }

    boolean purchaseReported() throws Exception {
        // Any code except -2 counts as reported; TableFragmentTest maps -2 to the not-subscribed
        // status.
        return post("/generate2", "email", EMAIL).getInt("resultCode") != -2;
    }

    Purchase purchase(String productId, long age, boolean acknowledged) throws Exception {
        // purchaseTime is now minus age, so age says how long ago the purchase was made; the token
        // is built from the product id.
        Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.1234").put("productId", productId)
                .put("purchaseTime", System.currentTimeMillis() - age).put("purchaseToken", "token-" + productId)
                .put("acknowledged", acknowledged).toString());
        BillingClient.addPurchase(purchase);
        return purchase;
    }

    @Test
    public void validityActionsUpdateDatesBroadcastAndNotify() {
        // One day ahead, in the same format as the other validity values.
        String future = DateUtil.format(System.currentTimeMillis() + 86400000L);
        // Per the asserts, action 111 stores the inapp value, turns a blank sub_valid_date into
        // null, sets timeGap and sends one sub_valid_date broadcast.
        deliver(message("action", "111", "current_time", DateUtil.currentDate(), "inapp_valid_date", future,
                "sub_valid_date", " ", "time_gap", "true"));
        assertEquals(future, AppConfig.inappValidDate);
        assertNull(AppConfig.subValidDate);
        assertTrue(AppConfig.timeGap);
        assertTrue(SessionUtil.isSessionValid());
        assertEquals("sub_valid_date", broadcasts.get(0).getAction());

        // Action 402 also shows a notification on the Table Alerts channel whose tap opens
        // MainActivity.
        deliver(message("action", "402", "title", "Renewed", "message", "Valid again", "current_time", DateUtil.currentDate(), "sub_valid_date", future));
        assertEquals(future, AppConfig.subValidDate);
        assertEquals(2, broadcasts.size());
        Notification notification = shownNotification();
        assertEquals("Table Alerts", notification.getChannelId());
        assertEquals("Renewed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(com.galnerex.baccarat.live.MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(BaccaratService.messages.isEmpty());
    }

    @Test
    public void reportingActionsNotifyResetAndPostToMessage() throws Exception {
        // Action 401 takes its text from the message's notification part, and its report reaches
        // the service off the main thread, hence waitFor.
        service.onMessageReceived(new RemoteMessage(Map.of("action", "401"), new RemoteMessage.Notification("Notice", "Body")));
        assertEquals("Body", shownNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        waitFor(() -> BaccaratService.messages.size() == 1);
        assertEquals("401", BaccaratService.messages.get(0).get("name"));

        AppConfig.inappValidDate = DateUtil.format(System.currentTimeMillis() + 86400000L);
        // A current validity value and a sender status are set first, so the asserts can see
        // action 100 clear them: the session turns invalid, the key becomes empty and
        // sender_status is removed.
        SettingStore.saveSetting("sender_status", "S");
        deliver(message("action", "100"));
        assertFalse(SessionUtil.isSessionValid());
        assertEquals("", MessageEncoder.key);
        assertEquals("none", SettingStore.getSettingOrDefault("sender_status", "none"));
        assertEquals("sub_valid_date", broadcasts.get(0).getAction());
        waitFor(() -> BaccaratService.messages.size() == 2);
        assertEquals("100", BaccaratService.messages.get(1).get("name"));
    }

    @Test
    public void keyAndPredictionActions() throws Exception {
        // Action 301 replaces the key with the new value encrypted under the current key and
        // copies sender_status into the settings.
        deliver(message("action", "301", "secure_key", "next", "sender_status", "S"));
        assertEquals(MessageEncoder.encrypt("next", KEY), MessageEncoder.key);
        assertEquals("S", SettingStore.getSettingOrDefault("sender_status", ""));

        // When the current key is of the wrong form, action 301 leaves the key null instead of
        // throwing.
        MessageEncoder.key = "too short for a key";
        deliver(message("action", "301", "secure_key", "next"));
        assertNull(MessageEncoder.key);

        // Action 601 forwards martinIndex and predictValue as extras of a prediction_method
        // broadcast, without reporting to the service.
        deliver(message("action", "601", "martinIndex", "3", "predictValue", "B"));
        Intent prediction = broadcasts.get(broadcasts.size() - 1);
        assertEquals("prediction_method", prediction.getAction());
        assertEquals("3", prediction.getStringExtra("martinIndex"));
        assertEquals("B", prediction.getStringExtra("predictValue"));
        assertTrue(BaccaratService.messages.isEmpty());
    }

    @Test
    public void missingUnknownAndNonNumericActions() {
        // An empty message and an unknown action change nothing, but a non-numeric action throws
        // NumberFormatException, so the action is parsed as an integer.
        deliver(message());
        deliver(message("action", "999"));
        assertTrue(broadcasts.isEmpty());
        try {
            service.onMessageReceived(message("action", "renew"));
            fail();
        } catch (NumberFormatException expected) {
        }
        service.onNewToken("token-1");
        assertEquals("token-1", prefs.PreferenceReader.getPreference("push_token", ""));
    }

    @Test
    public void retryActionReportsAndConsumesATestPurchase() throws Exception {
        // A one-minute-old, unacknowledged one.day purchase: action 701 must report it and consume
        // it, after which BillingClient owns no purchases.
        signIn();
        purchase("one.day", 60000L, false);
        deliver(message("action", "701"));
        waitFor(() -> BaccaratService.messages.size() == 1 && BillingClient.ownedPurchases().isEmpty());
        assertEquals("701", BaccaratService.messages.get(0).get("name"));
        assertTrue(purchaseReported());
    }

    @Test
    public void workerReportsNothingWithoutPurchasesAndAcknowledgesATrialOnlyInsideItsWindow() throws Exception {
        signIn();
        // With no purchases the worker still returns success and reports nothing.
        PurchaseRetryWork worker = new PurchaseRetryWork(app, null);
        assertTrue(worker.doWork() instanceof ListenableWorker.Result.Success);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(purchaseReported());

        // A trial three days old falls outside the window, so it is neither acknowledged nor
        // reported; a one-day-old trial is both acknowledged and reported.
        Purchase expired = purchase("two.trial", 3 * 86400000L, false);
        new PurchaseRetryWork(app, null).doWork();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(expired.c.getBoolean("acknowledged"));
        assertFalse(purchaseReported());

        BillingClient.clearPurchases();
        Purchase live = purchase("two.trial", 86400000L, false);
        new PurchaseRetryWork(app, null).doWork();
        waitFor(() -> live.c.optBoolean("acknowledged"));
        waitFor(() -> {
            try {
                return purchaseReported();
            } catch (Exception e) {
                return false;
            }
        });
        // Unlike the one.day purchase in the retry test, the trial is still owned after it has
        // been reported.
        assertEquals(1, BillingClient.ownedPurchases().size());
    }
}
