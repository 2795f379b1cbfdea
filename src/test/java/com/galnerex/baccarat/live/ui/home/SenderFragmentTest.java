package com.galnerex.baccarat.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.os.Looper;

import app.dialog.SettingStore;
import app.notify.AppConfig;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SenderFragmentTest {
    private HttpServer server;
    /** Posted requests as "path body". */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/m", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(2);
            posts.add(path + " " + URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
            byte[] body = replies.getOrDefault(path, "{\"resultCode\":0}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        SettingStore.instance = null;
        AppConfig.inappValidDate = "20991231000000";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AppConfig.mobileUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/m";
        activity = controller.setup().get();
        settle();
        posts.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static String alert() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private SenderFragment open() {
        i2.a_2.q(activity).m(R.id.nav_sender, null);
        settle();
        return (SenderFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static void addGoogleAccount(String name) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
    }

    private SenderFragment signedIn() {
        SettingStore.saveSetting("email", "ann@example.com");
        addGoogleAccount("ann@example.com");
        codec.MessageEncoder.key = "0123456789abcdef0123456789abcdef";
        return open();
    }

    @Test
    public void resumeStates() {
        SenderFragment sender = open();
        assertEquals("You are not signed in.", alert());
        assertEquals("You are not signed in.", sender.binding.messageText.getText().toString());
        assertEquals("Add/Remove a sender", activity.messageView.getText().toString());

        SettingStore.saveSetting("email", "ann@example.com");
        sender = open();
        assertEquals("Add a Google account to this device first.", sender.binding.messageText.getText().toString());

        addGoogleAccount("bob@example.com");
        sender = open();
        assertEquals("Access from this device is blocked.", sender.binding.messageText.getText().toString());
        assertTrue(posts.isEmpty());

        addGoogleAccount("ann@example.com");
        replies.put("/sender/info", "{\"resultCode\":1,\"email\":\"bob@example.com\",\"nickname\":\"Bob\",\"sender_status\":\"A\"}");
        sender = open();
        assertTrue(posts.get(0).startsWith("/sender/info email=ann@example.com"));
        assertEquals("bob@example.com", sender.binding.emailText.getText().toString());
        assertEquals("Approved", sender.binding.statusView.getText().toString());
        assertFalse(sender.binding.sendButton.isEnabled());
        assertTrue(sender.binding.deleteButton.isEnabled());
    }

    @Test
    public void addChecks() {
        SenderFragment sender = signedIn();
        posts.clear();
        sender.binding.emailInput.setText("not an address");
        sender.binding.sendButton.performClick();
        assertEquals("Enter a valid sender email address.", alert());

        sender.binding.emailInput.setText("bob<x>@example.com");
        SettingStore.saveSetting("member_type", "J");
        sender.binding.sendButton.performClick();
        settle();
        assertTrue(posts.isEmpty());
        assertTrue(sender.binding.sendButton.isEnabled());

        AppConfig.inappValidDate = "20210101000000";
        SettingStore.saveSetting("member_type", "A");
        sender.binding.sendButton.performClick();
        assertEquals("Your access period has expired.", sender.binding.statusView.getText().toString());

        AppConfig.inappValidDate = "20991231000000";
        sender.binding.emailInput.setText("bob@example.com");
        sender.binding.sendButton.performClick();
        assertFalse(sender.binding.sendButton.isEnabled());
        settle();
        assertTrue(posts.get(0), posts.get(0).startsWith("/sender/request email=ann@example.com&xmlMessage="));
        // The reply's code 0 turns sending back on with a message.
        assertTrue(sender.binding.sendButton.isEnabled());
        assertEquals("The request could not be completed. Please try again.", alert());
    }

    @Test
    public void deleteAsksFirst() {
        SenderFragment sender = signedIn();
        posts.clear();
        sender.binding.deleteButton.setEnabled(true);
        sender.binding.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(posts.isEmpty());

        replies.put("/sender/delete", "{\"resultCode\":1}");
        sender.binding.deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete the registered sender?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(posts.get(0).startsWith("/sender/delete email=ann@example.com&xmlMessage="));
        assertEquals("Success to delete", alert());
        assertEquals("Deleted", sender.binding.statusView.getText().toString());
        assertFalse(sender.binding.deleteButton.isEnabled());
    }

    @Test
    public void replyCodes() throws Exception {
        SenderFragment sender = signedIn();
        // Info reply: an address that is no valid email (none registered) allows adding.
        sender.responseHandler.onResponse(new JSONObject("{\"resultCode\":1,\"email\":\"\",\"nickname\":\"\",\"sender_status\":\"X\"}"));
        assertTrue(sender.binding.emailInput.isEnabled() && sender.binding.sendButton.isEnabled());
        assertFalse(sender.binding.deleteButton.isEnabled());
        assertEquals("", sender.binding.statusView.getText().toString());
        sender.responseHandler.onResponse(new JSONObject("{\"resultCode\":0}"));
        sender.responseHandler.onResponse(new JSONObject("{\"resultCode\":1}"));
        assertTrue(sender.binding.sendButton.isEnabled());

        // Request reply.
        sender.errorHandler.onResponse(new JSONObject("{\"resultCode\":1,\"email\":\"bob@example.com\",\"nickname\":\"Bob\",\"sender_status\":\"S\"}"));
        assertEquals("Request sent", sender.binding.statusView.getText().toString());
        assertEquals("Bob", sender.binding.nameText.getText().toString());
        assertEquals("S", SettingStore.getSettingOrDefault("sender_status", null));
        assertFalse(sender.binding.sendButton.isEnabled());
        sender.errorHandler.onResponse(new JSONObject("{\"resultCode\":-1}"));
        assertTrue(sender.binding.sendButton.isEnabled());
        assertFalse(sender.binding.deleteButton.isEnabled());

        // Delete reply: 0 keeps delete available and shows a message, a negative code an empty one.
        sender.statusHandler.onResponse(new JSONObject("{\"resultCode\":0}"));
        assertTrue(sender.binding.deleteButton.isEnabled());
        assertEquals("The request could not be completed. Please try again.", alert());
        sender.statusHandler.onResponse(new JSONObject("{\"resultCode\":-1}"));
        assertEquals("", alert());

        sender.errorHandler.onError(new U0.n_2("timeout"));
        assertEquals("timeout", sender.binding.statusView.getText().toString());
        assertTrue(sender.binding.sendButton.isEnabled());
        sender.statusHandler.onError(new U0.n_2("down"));
        assertEquals("down", sender.binding.statusView.getText().toString());
    }
}
