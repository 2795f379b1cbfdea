package com.galnerex.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import app.dialog.SettingStore;
import app.notify.AppConfig;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.R;
import com.galnerex.baccarat.live.ui.home.SenderFragment;
import com.galnerex.baccarat.live.ui.home.TableFragment;
import com.galnerex.casino.CasinoFirebaseMessagingService;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceReader;

import service.BaccaratService;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        SettingStore.instance = null;
        AppConfig.inappValidDate = "20210101000000";
        String url = BaccaratService.start(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AppConfig.mobileUrl = url;
        activity = controller.setup().get();
        settle();
    }

    @After
    public void tearDown() {
        BaccaratService.stop();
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

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private LoginFragment openLogin() {
        i2.a_2.q(activity).m(R.id.nav_login, null);
        settle();
        return (LoginFragment) shown();
    }

    private String register(String email, String password, String nickname) {
        LoginFragment login = openLogin();
        login.binding.emailText.setText(email);
        login.binding.passwordText.setText(password);
        login.binding.passwordConfirmText.setText(password);
        login.binding.nicknameText.setText(nickname);
        login.binding.registerButton.performClick();
        settle();
        return alert();
    }

    @Test
    public void registerLoginResetThenAddAndDeleteSender() {
        LoginFragment login = openLogin();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("authAccount", "ann@example.com"));
        assertEquals("ann@example.com", login.binding.emailText.getText().toString());
        assertEquals("Your account has been created.", register("ann@example.com", "secret", "Ann"));
        assertTrue(shown() instanceof TableFragment);
        SettingStore.saveCanRegister(true); // as if bob registered on his own device
        register("bob@example.com", "other", "Bob");

        login = openLogin();
        login.binding.emailText.setText("ann@example.com");
        login.binding.passwordText.setText("wrong");
        login.binding.loginButton.performClick();
        settle();
        assertEquals("The password is wrong.", alert());
        shadowOf(activity).clickMenuItem(R.id.menu_forgot_password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(com.galnerex.casino.R.id.editFieldEmail)).setText("ann@example.com");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(8, login.binding.passwordText.getText().length());
        login.binding.loginButton.performClick();
        settle();
        assertTrue(shown() instanceof TableFragment);
        assertEquals("ann@example.com", SettingStore.getSettingOrDefault("email", null));

        CasinoFirebaseMessagingService push = Robolectric.buildService(CasinoFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage(Map.of("action", "111", "current_time", util.DateUtil.format(System.currentTimeMillis()),
                "inapp_valid_date", "20991231000000"), null));
        settle();
        assertEquals("Ann", ((TextView) activity.navigationView.presenter.headerLayout.findViewById(2131296864)).getText().toString());

        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ann@example.com", "com.google"));
        NavigationView drawer = activity.navigationView;
        MenuItem senderItem = drawer.getMenu().findItem(R.id.nav_sender);
        drawer.menuCallback.onNavigationItemSelected(drawer.menuData, senderItem);
        settle();
        SenderFragment sender = (SenderFragment) shown();
        sender.binding.emailInput.setText("bob@example.com");
        sender.binding.sendButton.performClick();
        settle();
        assertEquals("Bob", sender.binding.nameText.getText().toString());
        assertEquals("Request sent", sender.binding.statusView.getText().toString());
        sender.binding.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Success to delete", alert());
        assertEquals("", sender.binding.emailText.getText().toString());
    }

    @Test
    public void checksBeforeSendingAndLockOut() {
        LoginFragment login = openLogin();
        login.binding.loginButton.performClick();
        assertEquals("Enter a valid email address.", alert());
        login.binding.emailText.setText("ann@");
        login.binding.loginButton.performClick();
        assertEquals("Enter a valid email address.", alert());
        login.binding.emailText.setText("ann@example.com");
        login.binding.passwordText.setText("ab");
        login.binding.loginButton.performClick();
        assertEquals("The password needs at least 3 characters.", alert());
        assertTrue(login.binding.loginButton.isEnabled() && login.binding.registerButton.isEnabled());
        login.binding.passwordText.setText("abc");
        login.binding.loginButton.performClick();
        assertEquals("Too many login attempts. Please try again in five minutes.", alert());

        login.binding.passwordConfirmText.setText("abd");
        login.binding.registerButton.performClick();
        assertEquals("The passwords do not match.", alert());
        login.binding.passwordConfirmText.setText("abc");
        login.binding.registerButton.performClick();
        assertEquals("Enter a nickname.", alert());
        login.binding.nicknameText.setText("Ann");
        PreferenceReader.putPreference("push_token", "");
        login.binding.registerButton.performClick();
        assertEquals("This device has no push key yet. Please try again in a moment.", alert());
        ShadowBuild.setFingerprint("generic/sdk_gphone");
        login.binding.registerButton.performClick();
        assertEquals("Login and registration are not available on an emulator.", alert());
        assertTrue(login.binding.registerButton.isEnabled());
    }

    @Test
    public void infoUpAndBack() {
        openLogin();
        shadowOf(activity).clickMenuItem(R.id.menu_info);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.text_info);
        assertEquals("About", title.getText().toString());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        assertTrue(shown() instanceof TableFragment);
        openLogin();
        activity.onBackPressed();
        settle();
        assertTrue(shown() instanceof TableFragment);
        assertTrue(!activity.isFinishing());
    }

    private static void assertTitled(String title, String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void replyCodes() throws Exception {
        LoginFragment login = openLogin();
        String[][] logins = {{"0", "", "No member with this email."}, {"-1", "", "The password is wrong."},
                {"-2", "", "Sign-in failed."}, {"-3", "60", "This account is locked for 60 minutes."},
                {"-1000", "Suspended", "Suspended"}, {"-7", "", ""}};
        for (String[] reply : logins) {
            login.loginResultCallback.onResponse(new JSONObject().put("resultCode", reply[0]).put("resultMessage", reply[1]));
            assertTitled("Registration", reply[2]);
        }
        login.loginResultCallback.onResponse(new JSONObject("{\"resultCode\":-3,\"resultMessage\":\"soon\"}"));
        assertEquals("The server could not be reached.", ShadowToast.getTextOfLatestToast());
        login.loginResultCallback.onError(new U0.n_2("down"));
        assertEquals("Registration failed. Please try again later.", alert());

        String[][] registers = {{"-1000", "Closed", "Closed"}, {"-2", "", "Registration failed."},
                {"-3", "", "Registration from this device is blocked."}, {"0", "", "This email is already registered."}};
        for (String[] reply : registers) {
            login.registerResultCallback.onResponse(new JSONObject().put("resultCode", reply[0]).put("resultMessage", reply[1]));
            assertEquals(reply[2], alert());
        }
        assertEquals("T", SettingStore.getInstance().querySetting("can_register"));
        login.registerResultCallback.onResponse(new JSONObject("{\"resultCode\":-3}"));
        assertEquals("F", SettingStore.getInstance().querySetting("can_register"));

        String[][] resets = {{"-2", "Password reset is not allowed for this account."}, {"0", "A reset code was already sent."},
                {"-1", "The password could not be reset."}};
        for (String[] reply : resets) {
            login.pickerCallback.onResponse(new JSONObject().put("resultCode", reply[0]));
            assertEquals(reply[1], alert());
        }

        login.binding.emailText.setText("ann@example.com");
        login.loginResultCallback.onResponse(new JSONObject("{\"resultCode\":1,\"nickname\":\"Ann\",\"member_type\":\"J\"}"));
        assertEquals("ann@example.com", SettingStore.getSettingOrDefault("email", null));
        assertEquals("J", SettingStore.getSettingOrDefault("member_type", null));
        settle();
        assertTrue(shown() instanceof TableFragment);
    }
}
