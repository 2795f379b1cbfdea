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
import android.widget.TextView;

import app.dialog.SettingStore;
import app.notify.AppConfig;

import codec.MessageEncoder;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import service.BaccaratService;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        SettingStore.instance = null;
        MessageEncoder.subState = null;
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

    LoginFragment openLogin() {
        i2.a_2.q(activity).m(R.id.nav_login, null);
        settle();
        return (LoginFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void registerLoginAndReset() {
        LoginFragment login = openLogin();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("authAccount", "ann@example.com"));
        assertEquals("ann@example.com", login.binding.emailText.getText().toString());
        login.binding.passwordText.setText("secret");
        login.binding.passwordConfirmText.setText("secret");
        login.binding.nicknameText.setText("Ann");
        login.binding.registerButton.performClick();
        settle();
        System.out.println("ALERT " + alert());
        System.out.println("SHOWN " + activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment));
        login = openLogin();
        System.out.println("EMAIL " + login.binding.emailText.getText());
        login.binding.emailText.setText("ann@example.com");
        login.binding.passwordText.setText("wrong");
        login.binding.loginButton.performClick();
        settle();
        System.out.println("ALERT " + alert());
        shadowOf(activity).clickMenuItem(R.id.menu_forgot_password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(com.galnerex.casino.R.id.editFieldEmail)).setText("ann@example.com");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        String code = login.binding.passwordText.getText().toString();
        System.out.println("CODE " + code);
        login.binding.loginButton.performClick();
        settle();
        System.out.println("SHOWN " + activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment));
        System.out.println("NICK " + ((TextView) activity.navigationView.presenter.headerLayout.findViewById(2131296864)).getText());
        activity.onBackPressed();
    }
}
