/*
 * Runs the settings screen of MainActivity against a local HTTP server built by loopbackServer,
 * which records every request path in posts and answers /change/password with whatever reply holds
 * and every other path with result code 0. Each test resets the SettingStore singleton and sets
 * the encoder key before startMain, and the server is stopped afterwards. One test follows the
 * single-row board switch from the settings list to the table screen; the other drives the
 * change-password dialog through its local checks, which never post, and then through each server
 * reply.
 */
package com.galnerex.casino.ui;

import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.alert;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.loopbackServer;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.open;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.serverUrl;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.settle;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import app.dialog.SettingStore;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.R;
import com.galnerex.baccarat.live.ui.home.TableFragment;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Started in setUp; stopped with no delay in tearDown.
     */
    private HttpServer server;
    /**
     * Paths are added on the server's handler thread and read on the test thread, hence a
     * thread-safe list.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    /** Reply to /change/password; "fail" answers HTTP 500. */
    private volatile String reply;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Every request is recorded before it is answered, so posts also shows which inputs never
        // reached the server.
        server = loopbackServer((path, body) -> {
            posts.add(path);
            return path.equals("/change/password") ? reply : "{\"resultCode\":0}";
        });
        // Drops the settings singleton so a switch or email saved in another test is not seen
        // here.
        SettingStore.instance = null;
        // Set before startMain, ahead of any request the activity makes.
        codec.MessageEncoder.key = "0123456789abcdef0123456789abcdef";
        activity = startMain(serverUrl(server));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The first settings row is the single-row board switch, on by default; turning it off hides
     * the table's oneArrayLayout, and the switch reads unchecked when settings is opened again, so
     * the choice is stored and not held by the view.
     */
    @Test
    public void oneArraySwitchReachesTheTable() {
        TableFragment table = open(activity, R.id.nav_bottom_menu);
        assertEquals(View.VISIBLE, table.binding.oneArrayLayout.getVisibility());
        SettingsFragment settings = open(activity, R.id.nav_settings);
        assertEquals("Settings", activity.messageView.getText().toString());
        Switch oneArray = (Switch) settings.listView.getChildAt(0);
        assertEquals("Show the single-row board", oneArray.getText().toString());
        assertTrue(oneArray.isChecked());
        oneArray.performClick();
        // Reopening the table builds it again, so the visibility read here comes from the saved
        // setting.
        table = open(activity, R.id.nav_bottom_menu);
        assertEquals(View.GONE, table.binding.oneArrayLayout.getVisibility());
        settings = open(activity, R.id.nav_settings);
        assertFalse(((Switch) settings.listView.getChildAt(0)).isChecked());
    }

    /** Opens the change-password dialog from the menu, fills it, presses OK and returns the message shown. */
    private String changePassword(String password, String confirmation) {
        shadowOf(activity).clickMenuItem(R.id.menu_change_password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editFieldNewPassword)).setText(password);
        ((EditText) dialog.findViewById(R.id.editFieldConfirmPassword)).setText(confirmation);
        // settle lets the server's answer be handled before alert reads the message; for the local
        // checks the alert is already up.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return alert();
    }

    @Test
    public void changePasswordChecksAndReplies() {
        open(activity, R.id.nav_settings);
        // An email must be stored for the request; posts is cleared after opening the screen so
        // only requests made by the dialog are counted.
        SettingStore.saveSetting("email", "ann@example.com");
        posts.clear();
        // Length is checked on the trimmed password: " ab " has four characters but two after
        // trimming, so the length message wins even though the confirmation also differs.
        assertEquals("The password must have at least 3 characters.", changePassword(" ab ", "abc"));
        assertEquals("The passwords do not match.", changePassword("secret", "secreT"));
        // A trailing space alone is a mismatch, so the comparison uses the untrimmed text.
        assertEquals("The passwords do not match.", changePassword("secret ", "secret"));
        // None of the refused inputs reached the server.
        assertTrue(posts.isEmpty());

        // On code 1 the server's resultMessage is appended to the success text.
        reply = "{\"resultCode\":1,\"resultMessage\":\"ann@example.com\"}";
        assertEquals("The password was changed. ann@example.com", changePassword("secret", "secret"));
        // Exactly one request, to /change/password, for the accepted change.
        assertEquals(List.of("/change/password"), posts);
        reply = "{\"resultCode\":-1,\"resultMessage\":\"\"}";
        assertEquals("The password could not be changed.", changePassword("secret", "secret"));
        reply = "{\"resultCode\":0,\"resultMessage\":\"\"}";
        // Code 0 is shown with a string resource of the app, read back through getString.
        assertEquals(activity.getString(0x7f1300d0), changePassword("secret", "secret"));
        // An HTTP 500 answer is reported as the server being unreachable.
        reply = "fail";
        assertEquals("The server could not be reached. Please try again.", changePassword("secret", "secret"));
    }
}
