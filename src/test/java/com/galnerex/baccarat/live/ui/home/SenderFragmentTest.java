/*
 * Robolectric tests for the sender screen, plus static helpers that TableFragmentTest imports.
 * setUp clears the cached settings, sets a validity value that the code treats as unexpired and
 * starts MainActivity against a fresh local service; tearDown stops that service. settle, open and
 * startMain pump the main looper with short real sleeps, so that replies from network threads get
 * handled. loopbackServer builds a bare HTTP server whose answers a test scripts per path. The
 * tests first drive the fragment's checks through its buttons and then feed its response handlers
 * crafted JSON directly.
 */
package com.galnerex.baccarat.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import app.dialog.SettingStore;
import app.notify.AppConfig;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BiFunction;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import service.BaccaratService;
import com.android.volley.VolleyError;
import navutil.ActivityNavigation;

/** The sender screen's checks and replies; the info, add and delete round trip runs in LoginFragmentTest. */
@RunWith(RobolectricTestRunner.class)
public class SenderFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // SettingStore.instance is static and would outlive this test, so it is cleared before
        // every test.
        SettingStore.instance = null;
        // A validity value the code accepts as current; addChecksAndReplies shows that an older
        // value makes sending report an expired access period.
        AppConfig.inappValidDate = "20991231000000";
        activity = startMain(BaccaratService.start(null));
    }

    @After
    public void tearDown() {
        BaccaratService.stop();
    }

    /**
     * Twenty rounds of a 30 ms real sleep and 50 ms of looper time: the sleep lets network threads
     * finish and post, and the idle runs what they posted plus any timers due, about one second of
     * looper time in all.
     */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static String alert() {
        // The cast requires the latest dialog to be an AlertDialog; any other dialog type throws
        // ClassCastException here.
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    public static void addGoogleAccount(String name) {
        // Adds an account of type com.google to the shadow AccountManager; resumeStates shows the
        // sender screen's message changing once such an account exists.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    /** Starts the main screen against the given service URL and lets its first replies arrive. */
    public static MainActivity startMain(String url) {
        // The activity is built before the URL is set but set up only after, so its first requests
        // go to the given server.
        var controller = Robolectric.buildActivity(MainActivity.class);
        AppConfig.mobileUrl = url;
        MainActivity activity = controller.setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <T> T open(MainActivity activity, int destination) {
        // Navigates through the app's own helper with no arguments, then settles so the
        // transaction and the fragment's first requests complete before the fragment is read back.
        // The unchecked cast only fails where the caller assigns the result to a wrong type.
        ActivityNavigation.q(activity).m(destination, null);
        settle();
        return (T) activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** A loopback server on /m: reply maps each request's path after /m and body to the answer; "fail" answers HTTP 500. */
    public static HttpServer loopbackServer(BiFunction<String, String, String> reply) throws IOException {
        // Port 0 lets the system choose a free port, which serverUrl reads back; a backlog of 0
        // takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/m", exchange -> {
            // substring(2) strips the leading "/m", so a request to /m/generate2 reaches reply as
            // "/generate2".
            String text = reply.apply(exchange.getRequestURI().getPath().substring(2),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            // An answer of exactly "fail" is sent as HTTP 500 with "fail" as its body, and
            // anything else as 200. The length comes from the UTF-8 bytes, not the string, so
            // non-ASCII answers are not cut short.
            exchange.sendResponseHeaders(text.equals("fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String serverUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m";
    }

    private SenderFragment open() {
        return open(activity, R.id.nav_sender);
    }

    @Test
    public void resumeStates() {
        // Each open re-runs the access checks in order: no saved email gives the not-signed-in
        // alert, a saved email without a Google account asks for one, and with an account present
        // the local service's setup ends in the blocked message.
        SenderFragment sender = open();
        assertEquals("You are not signed in.", alert());
        assertEquals("You are not signed in.", text(sender.binding.messageText));
        assertEquals("Add/Remove a sender", text(activity.messageView));
        SettingStore.saveSetting("email", "ann@example.com");
        assertEquals("Add a Google account to this device first.", text(open().binding.messageText));
        addGoogleAccount("bob@example.com");
        assertEquals("Access from this device is blocked.", text(open().binding.messageText));
    }

    @Test
    public void addChecksAndReplies() throws Exception {
        SettingStore.saveSetting("email", "ann@example.com");
        addGoogleAccount("ann@example.com");
        codec.MessageEncoder.key = "0123456789abcdef0123456789abcdef";
        SenderFragment sender = open();
        var binding = sender.binding;
        binding.emailInput.setText("not an address");
        binding.sendButton.performClick();
        assertEquals("Enter a valid sender email address.", alert());
        binding.emailInput.setText("bob@example.com");
        // Member type J makes the click send nothing, so the button stays enabled; type A with an
        // old validity value reaches the expiry message, and only a current value sends and
        // disables the button.
        SettingStore.saveSetting("member_type", "J");
        binding.sendButton.performClick();
        assertTrue(binding.sendButton.isEnabled()); // nothing sent
        AppConfig.inappValidDate = "20210101000000";
        SettingStore.saveSetting("member_type", "A");
        binding.sendButton.performClick();
        assertEquals("Your access period has expired.", text(binding.statusView));
        AppConfig.inappValidDate = "20991231000000";
        binding.sendButton.performClick();
        assertFalse(binding.sendButton.isEnabled()); // sent
        settle();
        // The delete button is enabled by hand so its click reaches the confirmation; the negative
        // button cancels it, and no request goes out.
        binding.deleteButton.setEnabled(true);
        binding.deleteButton.performClick();
        assertEquals("Delete the registered sender?", alert());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(binding.deleteButton.isEnabled()); // nothing sent

        // Info reply: a sender address that is no email allows adding.
        sender.responseHandler.onResponse(new JSONObject("{\"resultCode\":1,\"email\":\"\",\"nickname\":\"\",\"sender_status\":\"X\"}"));
        assertTrue(binding.emailInput.isEnabled() && binding.sendButton.isEnabled() && !binding.deleteButton.isEnabled());
        assertEquals("", text(binding.statusView));
        sender.responseHandler.onError(new VolleyError("lost"));
        assertEquals("lost", text(binding.statusView));
        // By these assertions, errorHandler handles the add reply: code 1 stores the returned
        // sender_status and shows Request sent, -1 opens adding again and 0 raises the retry
        // alert. statusHandler's code 0 returns to the delete state, and its -1 shows an alert
        // with an empty message.
        sender.errorHandler.onResponse(new JSONObject("{\"resultCode\":1,\"email\":\"bob@example.com\",\"nickname\":\"Bob\",\"sender_status\":\"S\"}"));
        assertEquals("Request sent", text(binding.statusView));
        assertEquals("S", SettingStore.getSettingOrDefault("sender_status", null));
        assertTrue(!binding.sendButton.isEnabled() && binding.deleteButton.isEnabled());
        sender.errorHandler.onResponse(new JSONObject("{\"resultCode\":-1}"));
        assertTrue(binding.sendButton.isEnabled() && !binding.deleteButton.isEnabled());
        sender.errorHandler.onResponse(new JSONObject("{\"resultCode\":0}"));
        assertEquals("The request could not be completed. Please try again.", alert());
        sender.statusHandler.onResponse(new JSONObject("{\"resultCode\":0}"));
        assertTrue(!binding.sendButton.isEnabled() && binding.deleteButton.isEnabled());
        sender.statusHandler.onResponse(new JSONObject("{\"resultCode\":-1}"));
        assertEquals("", alert());
        // Every onError writes the error's message into statusView; after a failed add the send
        // button is enabled again.
        sender.errorHandler.onError(new VolleyError("timeout"));
        assertEquals("timeout", text(binding.statusView));
        assertTrue(binding.sendButton.isEnabled());
        sender.statusHandler.onError(new VolleyError("down"));
        assertEquals("down", text(binding.statusView));
    }
}
