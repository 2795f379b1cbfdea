/*
 * Starts MainActivity under Robolectric against a local HTTP server and checks what it posts,
 * shows and stores. setUp records every request in posts and answers from replies, defaulting to a
 * resultCode 0 body. It also resets the static settings, subscription state, in-app validity date
 * and update graph, which would otherwise leak between tests. The tests cover startup with and
 * without a stored email, drawer navigation, and the update failure and decline flow. Each test
 * steers the activity by changing replies or settings before start.
 */
package com.galnerex.baccarat.live;

import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.alert;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.loopbackServer;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.serverUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.SettingStore;
import app.notify.AppConfig;
import app.session.ComponentHolder;

import codec.MessageEncoder;

import com.galnerex.baccarat.live.ui.home.SenderFragment;
import com.galnerex.baccarat.live.ui.home.TableFragment;
import com.galnerex.baccarat.live.ui.setting.BaccaratBillingFragment;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceReader;
import com.google.android.gms.common.internal.ContextHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateGraphHolder;
import com.google.android.play.core.install.InstallException;
import providers.MemoizingProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private String url;
    /** Posted requests as "path body". */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    /**
     * Reply bodies keyed by request path. Tests change entries before starting or restarting the
     * activity to choose its path.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The handler runs on server threads, which is why posts and replies use concurrent
        // collections.
        server = loopbackServer((path, body) -> {
            posts.add(path + " " + body);
            return replies.getOrDefault(path, "{\"resultCode\":0}");
        });
        url = serverUrl(server);
        // A successful showup reply points the popup and home pages back at this server, so their
        // loads can be checked by URL.
        replies.put("/showup", "{\"resultCode\":1,\"popupUrl\":\"" + url + "/popup\",\"homeUrl\":\"" + url + "/home\"}");
        replies.put("/member/info", "{\"resultCode\":1,\"member_type\":\"B\"}");
        SettingStore.instance = null;
        MessageEncoder.subState = null;
        // A past validity date leaves the subscription expired unless a test sets a later one.
        AppConfig.inappValidDate = "20210101000000";
        AppUpdateGraphHolder.graph = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class);
        // Must be set before setup, since setup sends the startup requests.
        AppConfig.mobileUrl = url;
        controller.setup();
        settle();
        return controller.get();
    }

    /** Lets the replies arrive and runs the main looper 1.5 s on. */
    private static void settle() {
        // Each round sleeps in real time so the server thread can answer, then advances the looper
        // so the posted callbacks run.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static String text(MainActivity activity, int id) {
        // Reads header text from the navigation view's header layout by view id.
        return ((TextView) activity.navigationView.presenter.headerLayout.findViewById(id)).getText().toString();
    }

    private static int colour(MainActivity activity) {
        return ((TextView) activity.navigationView.presenter.headerLayout.findViewById(2131296888)).getCurrentTextColor();
    }

    @Test
    public void startWithoutEmailShowsPopupAndHomeOnly() {
        MainActivity activity = start();
        // Without a stored email, showup is the only request.
        assertEquals(1, posts.size());
        assertTrue(posts.get(0).startsWith("/showup "));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup dialog's WebView loads popupUrl from the showup reply.
        assertEquals(url + "/popup", shadowOf((WebView) popup.findViewById(2131296934)).getLastLoadedUrl());
        TableFragment table = (TableFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The home fragment is the one the activity keeps as pendingTask, and it loads homeUrl.
        assertEquals(table, activity.pendingTask);
        assertEquals(url + "/home", shadowOf(table.binding.webView).getLastLoadedUrl());
        // The header shows the default greeting, and the login item is visible.
        assertEquals(activity.getString(R.string.hello_nickname), text(activity, 2131296864));
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_login).isVisible());
        assertEquals(activity.getColor(2131099702), colour(activity));
        // Moving the validity date into the future and broadcasting sub_valid_date makes the
        // activity recolour the header text white.
        AppConfig.inappValidDate = "20991231000000";
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("sub_valid_date"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getColor(android.R.color.white), colour(activity));
        // Startup also stores a non-empty push token.
        assertTrue(PreferenceReader.getPreference("push_token", "").length() > 0);
    }

    @Test
    public void startWithEmailPostsMemberInfo() {
        // With an email and nickname saved and a future validity date, startup also posts member
        // info, sending the email form-encoded.
        SettingStore.saveSetting("email", "ann@example.com");
        SettingStore.saveSetting("nickname", "Ann");
        AppConfig.inappValidDate = "20991231000000";
        MainActivity activity = start();
        assertTrue(posts.stream().anyMatch(p -> p.startsWith("/member/info ") && p.contains("email=ann%40example.com")));
        // The member_type from the reply is saved as a setting, and the header shows the saved
        // nickname and email.
        assertEquals("B", SettingStore.getSettingOrDefault("member_type", null));
        assertEquals("Ann", text(activity, 2131296864));
        assertEquals("ann@example.com", text(activity, 2131296863));
        assertFalse(activity.navigationView.getMenu().findItem(R.id.nav_login).isVisible());
        assertEquals(activity.getColor(android.R.color.white), colour(activity));

        // A negative resultCode on the next member info reply makes the restarted activity show
        // resultMessage as an alert. subState is reset to null beforehand, as setUp does.
        replies.put("/member/info", "{\"resultCode\":-1000,\"resultMessage\":\"Account suspended\"}");
        MessageEncoder.subState = null;
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("Account suspended", alert());
    }

    /**
     * Selects a drawer item through the menu callback, asserting the item was handled. Returns
     * whatever fragment now fills the host container.
     */
    private Fragment select(MainActivity activity, int id) {
        NavigationView view = activity.navigationView;
        MenuItem item = view.getMenu().findItem(id);
        assertTrue(view.menuCallback.onNavigationItemSelected(view.menuData, item));
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void drawerItems() {
        MainActivity activity = start();
        Fragment home = activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Without a stored email, the first two items both open the login fragment.
        Fragment shown = select(activity, 2131296646);
        assertTrue(home instanceof TableFragment && shown instanceof com.galnerex.casino.ui.LoginFragment);
        assertTrue(select(activity, 2131296638) instanceof com.galnerex.casino.ui.LoginFragment);
        // These three items start external activities instead: a market link, a web page, and an
        // app chosen by package.
        select(activity, 2131296644);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        select(activity, 2131296467);
        assertEquals("https://www.facebook.com/examplestudio", shadowOf(activity).getNextStartedActivity().getDataString());
        select(activity, 2131296811);
        Intent telegram = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.telegram.messenger", telegram.getPackage());

        // Once an email is saved, the same two items open the sender and billing screens, and
        // another item leads to login.
        SettingStore.saveSetting("email", "ann@example.com");
        assertTrue(select(activity, 2131296646) instanceof SenderFragment);
        assertTrue(select(activity, 2131296638) instanceof BaccaratBillingFragment);
        assertTrue(select(activity, 2131296643) instanceof com.galnerex.casino.ui.LoginFragment);
    }

    @Test
    public void updateFailureAndDeclines() {
        // Builds a real update graph and clears its manager's dispatcher. Together with a showup
        // reply of resultCode 0, this leads startup to the first alert below.
        ComponentHolder holder = new ComponentHolder();
        holder.value = new ContextHolder(org.robolectric.RuntimeEnvironment.getApplication());
        AppUpdateGraphHolder.graph = holder.buildGraph();
        ((AppUpdateManager) ((MemoizingProvider) AppUpdateGraphHolder.graph.outputProvider).a()).service.dispatcher = null;
        replies.put("/showup", "{\"resultCode\":0}");
        MainActivity activity = start();
        assertEquals(activity.getString(2131951822), alert());
        // Reporting InstallException -10 through StartupCallback selector 2 shows a different
        // alert.
        new app.session.StartupCallback(activity, 2).c(new InstallException(-10));
        assertEquals(activity.getString(2131951845), alert());

        // The first cancelled update result keeps the activity open. The second one finishes it.
        activity.onActivityResult(activity.updateLauncher.requestCode, 0, null);
        assertFalse(activity.isFinishing());
        activity.onActivityResult(activity.updateLauncher.requestCode, 0, null);
        assertTrue(activity.isFinishing());
    }
}
