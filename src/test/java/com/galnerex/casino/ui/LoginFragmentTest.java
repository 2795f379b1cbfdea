/*
 * Drives the login fragment inside a MainActivity that startMain builds against the
 * BaccaratService started in setUp, and checks the alert, toast, setting or screen each path
 * leaves behind. Each test opens the login screen with open, then either acts on its binding or
 * calls its result callbacks directly, and calls settle after actions that reach the service
 * before it asserts on the fragment now in the nav host. The SettingStore singleton is dropped
 * before every start so settings saved by one test never reach the next, and the service is
 * stopped after every test. One test runs the whole path from account choice and registration
 * through password reset and a push message to adding and deleting a sender.
 */
package com.galnerex.casino.ui;

import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.addGoogleAccount;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.alert;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.open;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.settle;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.widget.TextView;

import app.dialog.SettingStore;
import app.notify.AppConfig;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.R;
import com.galnerex.baccarat.live.ui.home.SenderFragment;
import com.galnerex.baccarat.live.ui.home.TableFragment;
import com.galnerex.casino.CasinoFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceReader;

import service.BaccaratService;
import com.android.volley.VolleyError;

/** The login screen against the service stand-in, ending in the sender round trip. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * Started anew in every setUp; all tests reach screens, menus and dialogs through it.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Drops the settings singleton so values saved by an earlier test, such as can_register or
        // email, are not seen by this one.
        SettingStore.instance = null;
        // Set before startMain so the activity sees this validity from its first screen; the
        // round-trip test later sends another value in a push message.
        AppConfig.inappValidDate = "20210101000000";
        // The service is started first because startMain is handed what BaccaratService.start
        // returns; tearDown stops it after each test.
        activity = startMain(BaccaratService.start(null));
    }

    @After
    public void tearDown() {
        BaccaratService.stop();
    }

    /**
     * The fragment now in the nav host container; tests check its type to learn where navigation
     * ended, so it is read after settle whenever a server reply starts the move.
     */
    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Sets all four inputs each time, so a value from an earlier row never leaks into the next
     * check; an empty string stands for a field the user left blank.
     */
    private void fill(LoginFragment login, String email, String password, String confirm, String nickname) {
        login.binding.emailText.setText(email);
        login.binding.passwordText.setText(password);
        login.binding.passwordConfirmText.setText(confirm);
        login.binding.nicknameText.setText(nickname);
    }

    /**
     * Clicks a button of the most recent AlertDialog, so it must be called while the wanted dialog
     * is still the latest one, and settles so work the click started has run before the caller
     * asserts.
     */
    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    /**
     * Each execute of a FragmentLauncher draws one request code from the fragment and puts a new
     * ResultLauncher into the reference: two runs move nextRequestCode from before to before + 2,
     * and the launcher seen after the first run has a different target from the one left by the
     * second.
     */
    @Test
    public void launcherRequestIdsCountUp() {
        LoginFragment login = open(activity, R.id.nav_login);
        // Read after open so codes used while the screen opened are not counted.
        int before = login.nextRequestCode.get();
        java.util.concurrent.atomic.AtomicReference<Object> registered = new java.util.concurrent.atomic.AtomicReference<>();
        app.fragment.FragmentLauncher task = new app.fragment.FragmentLauncher(login, new app.support.TaggedWrapper(22, login),
                registered, new contract.StartForResult(), login.accountChooserCallback);
        task.execute();
        // Kept before the second run, which replaces the launcher held in registered.
        Object first = ((launcher.ResultLauncher) registered.get()).target;
        task.execute();
        assertEquals(before + 2, login.nextRequestCode.get());
        assertTrue(!first.equals(((launcher.ResultLauncher) registered.get()).target));
    }

    /**
     * One long path through shared state: every step depends on the accounts, password and
     * settings left by the steps before it, so their order must not change.
     */
    @Test
    public void registerLoginResetThenAddAndDeleteSender() {
        LoginFragment login = open(activity, R.id.nav_login);
        // Opening the login screen starts the account chooser for a result; answering it with an
        // authAccount extra is what fills the email field.
        var chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("authAccount", "ann@example.com"));
        assertEquals("ann@example.com", login.binding.emailText.getText().toString());
        // Password and confirmation match and a nickname is given, so registration gets past the
        // local checks to the service.
        fill(login, "ann@example.com", "secret", "secret", "Ann");
        login.binding.registerButton.performClick();
        settle();
        assertEquals("Your account has been created.", alert());
        // A successful registration ends on the table screen.
        assertTrue(shown() instanceof TableFragment);
        SettingStore.saveCanRegister(true); // bob registers as if on his own device
        login = open(activity, R.id.nav_login);
        // This second account is the one the sender step later looks up by email.
        fill(login, "bob@example.com", "other", "other", "Bob");
        login.binding.registerButton.performClick();
        settle();

        login = open(activity, R.id.nav_login);
        // Blank confirmation and nickname do not stop a login; here it is the wrong password that
        // the service rejects.
        fill(login, "ann@example.com", "wrong", "", "");
        login.binding.loginButton.performClick();
        settle();
        assertEquals("The password is wrong.", alert());
        // The email typed into the forgot-password dialog picks the account whose password is
        // reset.
        shadowOf(activity).clickMenuItem(R.id.menu_forgot_password);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.galnerex.casino.R.id.editFieldEmail)).setText("ann@example.com");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The reset writes a new eight-character password into the password field, so the next
        // login click uses it without typing.
        assertEquals(8, login.binding.passwordText.getText().length());
        login.binding.loginButton.performClick();
        settle();
        assertTrue(shown() instanceof TableFragment);

        // Validity arrives through the push service's own message; its broadcast refreshes the header.
        Robolectric.buildService(CasinoFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(Map.of(
                "action", "111", "current_time", util.DateUtil.format(System.currentTimeMillis()), "inapp_valid_date", "20991231000000"), null));
        settle();
        // After settle the header shows the nickname saved at registration for the account now
        // logged in.
        assertEquals("Ann", ((TextView) activity.navigationView.presenter.headerLayout.findViewById(R.id.nav_header_nickname)).getText().toString());
        // Adds the email as a device account before the sender screen opens, as the sender steps
        // below expect.
        addGoogleAccount("ann@example.com");
        var drawer = activity.navigationView;
        // Navigates by calling the drawer's menu callback with the sender item, then settles until
        // the sender screen is shown.
        drawer.menuCallback.onNavigationItemSelected(drawer.menuData, drawer.getMenu().findItem(R.id.nav_sender));
        settle();
        SenderFragment sender = (SenderFragment) shown();
        sender.binding.emailInput.setText("bob@example.com");
        sender.binding.sendButton.performClick();
        settle();
        // The screen is opened a second time so the assertions below read a newly built fragment
        // rather than the one that sent the request.
        drawer.menuCallback.onNavigationItemSelected(drawer.menuData, drawer.getMenu().findItem(R.id.nav_sender));
        settle();
        sender = (SenderFragment) shown(); // shows what /sender/info holds
        assertEquals("Bob", sender.binding.nameText.getText().toString());
        assertEquals("Request sent", sender.binding.statusView.getText().toString());
        // With a request pending, sending is disabled and only delete is offered.
        assertTrue(!sender.binding.sendButton.isEnabled() && sender.binding.deleteButton.isEnabled());
        sender.binding.deleteButton.performClick();
        // Delete asks for confirmation first; only the positive button sends it, after which the
        // shown email is cleared.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Success to delete", alert());
        assertEquals("", sender.binding.emailText.getText().toString());
    }

    /**
     * These checks answer on the click itself, since no settle is called before the alerts are
     * read.
     */
    @Test
    public void checksLockOutMenuAndBack() {
        LoginFragment login = open(activity, R.id.nav_login);
        // Rows are email, password and expected alert. The first three fail local checks in turn
        // (blank email, email with no domain, two-character password); the last is well formed yet
        // expects the lock-out message, so the test relies on the three rejected clicks counting
        // as attempts.
        String[][] logins = {{"", "", "Enter a valid email address."}, {"ann@", "abc", "Enter a valid email address."},
                {"ann@example.com", "ab", "The password needs at least 3 characters."},
                {"ann@example.com", "abc", "Too many login attempts. Please try again in five minutes."}};
        for (String[] input : logins) {
            fill(login, input[0], input[1], "", "");
            login.binding.loginButton.performClick();
            assertEquals(input[2], alert());
        }
        // Rows are confirmation, nickname and expected alert, with the password fixed. A
        // confirmation with one wrong letter and one with a trailing space both fail, so the
        // comparison is exact and untrimmed; only when both match is the nickname checked, then
        // the push key.
        String[][] registers = {{"abd", "", "The passwords do not match."}, {"abc ", "", "The passwords do not match."}, {"abc", "", "Enter a nickname."},
                {"abc", "Ann", "This device has no push key yet. Please try again in a moment."}};
        // Clearing the stored push token makes the last row, which passes every earlier check,
        // stop at the push-key check.
        PreferenceReader.putPreference("push_token", "");
        for (String[] input : registers) {
            fill(login, "ann@example.com", "abc", input[0], input[1]);
            login.binding.registerButton.performClick();
            assertEquals(input[2], alert());
        }
        // With an emulator fingerprint the same inputs are refused by the emulator check instead,
        // so that check comes before the push-key check.
        ShadowBuild.setFingerprint("generic/sdk_gphone");
        login.binding.registerButton.performClick();
        assertEquals("Login and registration are not available on an emulator.", alert());
        // None of the refusals leaves either button disabled.
        assertTrue(login.binding.registerButton.isEnabled() && login.binding.loginButton.isEnabled());

        // The info menu item opens a dialog whose text_info view reads About.
        shadowOf(activity).clickMenuItem(R.id.menu_info);
        assertEquals("About", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_info)).getText().toString());
        // The toolbar's home item leads back to the table screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        assertTrue(shown() instanceof TableFragment);
        open(activity, R.id.nav_login);
        // Back from the login screen returns to the table rather than finishing the activity.
        activity.onBackPressed();
        settle();
        assertTrue(shown() instanceof TableFragment && !activity.isFinishing());
    }

    /**
     * Feeds replies straight into the fragment's result callbacks, with no request sent, to map
     * each result code to the text the user sees.
     */
    @Test
    public void replyCodes() throws Exception {
        LoginFragment login = open(activity, R.id.nav_login);
        // Rows are resultCode as a JSON string, resultMessage and expected alert: for -3 the
        // message is read as minutes and put into the text, for -1000 it is shown as it is, and an
        // unknown code such as -7 gives an empty alert.
        String[][] logins = {{"0", "", "No member with this email."}, {"-1", "", "The password is wrong."},
                {"-2", "", "Sign-in failed."}, {"-3", "60", "This account is locked for 60 minutes."},
                {"-1000", "Suspended", "Suspended"}, {"-7", "", ""}};
        for (String[] reply : logins) {
            login.loginResultCallback.onResponse(new JSONObject().put("resultCode", reply[0]).put("resultMessage", reply[1]));
            assertEquals(reply[2], alert());
            // Every login reply alert carries the title Registration.
            assertEquals("Registration", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        }
        // Unlike the -3 row above, this reply has a numeric code and a message that is not a
        // number, and it is answered with a toast instead of an alert.
        login.loginResultCallback.onResponse(new JSONObject("{\"resultCode\":-3,\"resultMessage\":\"soon\"}"));
        assertEquals("The server could not be reached.", ShadowToast.getTextOfLatestToast());
        // A network error from Volley gives its own alert.
        login.loginResultCallback.onError(new VolleyError("down"));
        assertEquals("Registration failed. Please try again later.", alert());

        // Register replies: -1000 shows the server's message, the other codes map to fixed texts.
        String[][] replies = {{"-1000", "Closed", "Closed"}, {"-2", "", "Registration failed."},
                {"-3", "", "Registration from this device is blocked."}, {"0", "", "This email is already registered."}};
        for (String[] reply : replies) {
            login.registerResultCallback.onResponse(new JSONObject().put("resultCode", reply[0]).put("resultMessage", reply[1]));
            assertEquals(reply[2], alert());
        }
        // The string-coded rows above, -3 included, leave can_register at T.
        assertEquals("T", SettingStore.getInstance().querySetting("can_register"));
        // A bare reply with a numeric -3 and no message switches registration off for this device,
        // stored as F.
        login.registerResultCallback.onResponse(new JSONObject("{\"resultCode\":-3}"));
        assertEquals("F", SettingStore.getInstance().querySetting("can_register"));

        // The success path takes the email from the field, not from the reply, so the field is set
        // first.
        login.binding.emailText.setText("ann@example.com");
        login.loginResultCallback.onResponse(new JSONObject("{\"resultCode\":1,\"nickname\":\"Ann\",\"member_type\":\"J\"}"));
        // Email and member_type are stored during onResponse itself; only the move to the table
        // screen waits for settle.
        assertEquals("ann@example.com", SettingStore.getSettingOrDefault("email", null));
        assertEquals("J", SettingStore.getSettingOrDefault("member_type", null));
        settle();
        assertTrue(shown() instanceof TableFragment);
    }
}
