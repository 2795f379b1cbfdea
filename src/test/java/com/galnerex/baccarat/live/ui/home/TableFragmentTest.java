/*
 * Tests the table screen's polling against a scripted local HTTP server. Every request is logged
 * into posts as its path plus its body, /generate2 is answered with tableReply, and every other
 * path gets code 0. start optionally saves an email, points the app at the server and returns the
 * fragment shown at launch. run advances the looper in 50 ms steps with short real sleeps. The
 * tests cover when polls start, the board drawn from a code 2 reply, grouping and labels, the
 * reply codes, the error limit, and a validity broadcast restarting polls.
 */
package com.galnerex.baccarat.live.ui.home;

import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.loopbackServer;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.serverUrl;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.SettingStore;
import app.network.HttpClientHolder;
import app.notify.AppConfig;

import codec.MessageEncoder;

import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.R;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.Round;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import com.google.android.play.core.appupdate.AppUpdateGraphHolder;

@RunWith(RobolectricTestRunner.class)
public class TableFragmentTest {
    private HttpServer server;
    /**
     * The server thread appends while the test thread reads, hence a copy-on-write list.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    /** The /generate2 reply; code 1 changes nothing. */
    private volatile String tableReply = "{\"resultCode\":1}";

    @Before
    public void setUp() throws Exception {
        server = loopbackServer((path, body) -> {
            posts.add(path + " " + body);
            return path.equals("/generate2") ? tableReply : "{\"resultCode\":0}";
        });
        // Settings, encoder state, update graph and validity value are all static and would
        // otherwise carry over from the previous test.
        SettingStore.instance = null;
        MessageEncoder.subState = null;
        AppConfig.inappValidDate = "20210101000000";
        AppUpdateGraphHolder.graph = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private TableFragment start(String email) {
        if (email != null) {
            SettingStore.saveSetting("email", email);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AppConfig.mobileUrl = serverUrl(server);
        // No settling here, so each caller decides how long replies get to arrive.
        controller.setup();
        return (TableFragment) controller.get().getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Runs the main looper for the given time while replies arrive. */
    private static void run(long millis) {
        // Each step sleeps 20 ms of real time but advances 50 ms of looper time, so run(2500)
        // takes 50 steps, about one second of wall time for 2.5 s of scheduled tasks.
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static int generatePosts(List<String> posts) {
        // The trailing space keeps a longer path that starts with /generate2 from being counted.
        return (int) posts.stream().filter(p -> p.startsWith("/generate2 ")).count();
    }

    @Test
    public void noPollWithoutEmail() {
        start(null);
        // With no saved email, five seconds of looper time pass without a single /generate2
        // request.
        run(5000);
        assertEquals(0, generatePosts(posts));
    }

    @Test
    public void pollDrawsTheBoard() throws Exception {
        tableReply = new JSONObject().put("resultCode", 2).put("tableName", "Table 7")
                .put("gameValues", "PYN,B,BNY,T,P,PYY,B,B").put("winningCount", "4,2,6")
                .put("predictValue", "P,B,P").put("predictTime", "20240101120000")
                .put("sendingStatus", "S").toString();
        TableFragment table = start("ann@example.com");
        // The validity value is raised only after setup; no poll is seen in the first 2.5 s of
        // looper time but one is seen within the next 1.5 s, with the email form-encoded so that @
        // becomes %40.
        AppConfig.inappValidDate = "20991231000000";
        run(2500);
        assertEquals(0, generatePosts(posts));
        run(1500);
        assertTrue(posts.contains("/generate2 email=ann%40example.com"));
        assertEquals("Table 7", text(table.titleText));
        // P 3, B 4, T 1, mark A on PYN and PYY, mark B on BNY and PYY
        assertEquals("8", text(table.binding.totalText));
        assertEquals("3", text(table.binding.playerCountText));
        assertEquals("4", text(table.binding.bankerCountText));
        assertEquals("1", text(table.binding.tieCountText));
        assertEquals("2", text(table.binding.markACountText));
        assertEquals("2", text(table.binding.markBCountText));
        // bead columns take the games in turn: 3, 3 and 2 games
        assertEquals(3, ((LinearLayout) ((LinearLayout) table.binding.column1Layout.getChildAt(0)).getChildAt(0)).getChildCount());
        assertEquals(2, ((LinearLayout) ((LinearLayout) table.binding.column3Layout.getChildAt(0)).getChildAt(0)).getChildCount());
        // four groups in the martin layout, every game in the super martin row
        assertEquals(4, ((LinearLayout) table.binding.martinLayout.getChildAt(0)).getChildCount());
        assertEquals(8, ((LinearLayout) table.binding.superMartinLayout.getChildAt(0)).getChildCount());
        // 8 games keep the predictions and speed the chart up
        assertEquals("P", text(table.binding.resultText1));
        assertEquals("B", text(table.binding.resultText2));
        // groupsAndComparisonLabels shows that the delay stays at 1000 with fewer games.
        assertEquals(100, table.refreshDelay);
        assertFalse(text(table.binding.predictTimeText).startsWith("Predict"));
        assertEquals(table.getString(R.string.table_status_sent), text(table.binding.statusText));
        assertEquals(table.getString(R.string.table_sent_notice), ShadowToast.getTextOfLatestToast());
        // The winningCount string reaches the chart unchanged as the second argument.
        assertEquals("javascript:showChartMartinIndex(\"1,2,3\", \"4,2,6\")",
                shadowOf(table.binding.chartView).getLastLoadedUrl());

        // polling stopped, one poll run by hand keeps its finished listener on the queue until its reply is in
        table.handler.removeCallbacks(table.refreshTask);
        List<?> finishedListeners = HttpClientHolder.instance.requestQueue().finishedListeners;
        // Draining the list first means that the single entry counted below belongs to the poll
        // run by hand.
        awaitEmpty(finishedListeners);
        table.tickInterval = Long.MAX_VALUE;
        table.refreshTask.run();
        // The hand run may post itself again, so it is removed once more before the count.
        table.handler.removeCallbacks(table.refreshTask);
        assertEquals(1, finishedListeners.size());
        awaitEmpty(finishedListeners);
        assertTrue(finishedListeners.isEmpty());
    }

    /**
     * Stops after 250 rounds of run(50), about 12.5 s of looper time, without failing; the
     * callers' later assertions catch a list that never empties.
     */
    private static void awaitEmpty(List<?> list) {
        for (int i = 0; i < 250 && !list.isEmpty(); i++) {
            run(50);
        }
    }

    @Test
    public void groupsAndComparisonLabels() throws Exception {
        // P,T,P,B,B gives the runs P T P and B B, because the tie stays in the first run.
        Round round = new Round();
        round.entries = Round.parseList("P,T,P,B,B");
        assertEquals(2, round.groups().size());
        assertEquals(3, round.groups().get(0).size());

        TableFragment table = start("ann@example.com");
        // The listener is fed directly, so this reply never passes through the server.
        table.listener.onResponse(new JSONObject().put("resultCode", 2).put("tableName", "T")
                .put("gameValues", "P,T,P,B,B").put("winningCount", "1")
                .put("predictValue", "B,B,P").put("predictTime", "20240101120000")
                .put("sendingStatus", "C"));
        // equal sizes after ties are dropped, last result B
        assertEquals(table.getString(R.string.table_label_player), text(table.binding.label1Top));
        assertEquals(table.getString(R.string.table_label_banker), text(table.binding.label1Bottom));
        assertEquals("", text(table.binding.label2Top));
        // fewer than 8 games: the prediction header is blanked and the delay stays
        assertEquals("Predict Time", text(table.binding.predictTimeText));
        assertEquals(1000, table.refreshDelay);
        assertEquals(table.getString(R.string.table_status_waiting), text(table.binding.statusText));
    }

    @Test
    public void replyCodesAndErrorCounter() throws Exception {
        TableFragment table = start("ann@example.com");
        // Each row holds a reply code, the expected status string and whether the refresh task is
        // still queued afterwards. A task is posted before each reply, so false means that the
        // reply removed it; only -5 and 1 keep polling.
        Object[][] cases = {
            {0, R.string.table_status_waiting, false}, {-1, R.string.table_status_waiting, false},
            {-3, R.string.table_status_waiting, false}, {-2, R.string.table_status_not_subscribed, false},
            {-4, R.string.table_status_sent, false}, {-8, R.string.table_status_other_device, false},
            {-5, R.string.table_status_waiting, true}, {1, R.string.table_status_waiting, true},
        };
        for (Object[] c : cases) {
            table.handler.postDelayed(table.refreshTask, 1000);
            table.listener.onResponse(new JSONObject().put("resultCode", c[0]));
            assertEquals("code " + c[0], table.getString((Integer) c[1]), text(table.binding.statusText));
            assertEquals("code " + c[0], c[2], table.handler.hasCallbacks(table.refreshTask));
        }
        assertTrue(table.binding.progressBar.isIndeterminate());

        // The counter starts from zero, so ten errors in a row keep polling and the eleventh stops
        // it.
        table.counter = 0;
        for (int i = 0; i < 10; i++) {
            table.listener.onError(null);
        }
        assertTrue(table.handler.hasCallbacks(table.refreshTask));
        table.listener.onError(null);
        assertFalse(table.handler.hasCallbacks(table.refreshTask));

        // a change of the validity dates starts polling again
        LocalBroadcastManager.getInstance(table.getContext()).sendBroadcast(new Intent("sub_valid_date"));
        // Idling delivers the local broadcast, whose receiver reschedules the refresh task.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(table.handler.hasCallbacks(table.refreshTask));
    }
}
