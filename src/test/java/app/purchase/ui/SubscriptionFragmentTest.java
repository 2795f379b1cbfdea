/*
 * Robolectric tests that drive SubscriptionFragment inside MainActivity against a loopback server
 * and the BillingClient's static purchase list. setUp clears settings and stored purchases, sets
 * the encoder key, points AppConfig at the server, and opens the billing screen. It then cancels
 * the screen's timer so each test calls pollPurchases by hand. The server records every /purchase
 * report path and decrypts the billingResponseCode the report carries. Tests then check alerts,
 * status text, reports, acknowledgement, consumption and the poll counter.
 */
package app.purchase.ui;

import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.settle;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.alert;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.loopbackServer;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.open;
import static com.galnerex.baccarat.live.ui.home.SenderFragmentTest.serverUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import app.dialog.SettingStore;
import app.notify.AppConfig;
import app.session.StoresTest;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.galnerex.baccarat.live.MainActivity;
import com.galnerex.baccarat.live.R;
import com.sun.net.httpserver.HttpServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {
    /**
     * Shared by MessageEncoder and by billingCode's decrypt; both must hold the same value or the
     * extracted codes become exception text.
     */
    private static final String KEY = "0123456789abcdef0123456789abcdef";
    private HttpServer server;
    /** Paths of the purchase reports received. */
    private final List<String> reports = new CopyOnWriteArrayList<>();
    /** The billing codes those reports carry. */
    private final List<String> codes = new CopyOnWriteArrayList<>();
    private MainActivity activity;
    private SubscriptionFragment screen;

    @Before
    public void setUp() throws Exception {
        // Purchase reports get resultCode 1 and every other request gets 0; reports and codes grow
        // together, one entry per report.
        server = loopbackServer((path, body) -> {
            if (path.startsWith("/purchase")) {
                reports.add(path);
                codes.add(billingCode(body));
            }
            return path.startsWith("/purchase") ? "{\"resultCode\":1}" : "{\"resultCode\":0}";
        });
        // Dropping the singleton makes the store open afresh, so settings from an earlier test do
        // not carry over.
        SettingStore.instance = null;
        BillingClient.clearPurchases();
        // Set before the activity is built, so every message the screen encodes decrypts with KEY.
        codec.MessageEncoder.key = KEY;
        var controller = Robolectric.buildActivity(MainActivity.class);
        // Both URLs must be set before setup, which starts the activity's network calls; indexUrl
        // is only checked below as the prefix of the PayPal link.
        AppConfig.mobileUrl = serverUrl(server);
        AppConfig.indexUrl = "http://127.0.0.1:1/web";
        activity = controller.setup().get();
        // Runs queued looper work so start-up requests finish before the email is saved and the
        // screen is opened.
        settle();
        // The saved email appears in the PayPal link checked in unpaidFlowGrantsNothing.
        SettingStore.saveSetting("email", "ann@example.com");
        screen = open(activity, R.id.nav_billing);
        // the tests poll by hand rather than on the 10 s wall-clock timer
        screen.timerTask.cancel();
    }

    private static String billingCode(String body) {
        try {
            // The regex keeps only the xmlMessage form value, which is URL-decoded, decrypted and
            // then searched for the billingResponseCode element.
            String message = URLDecoder.decode(body.replaceAll(".*xmlMessage=([^&]*).*", "$1"), StandardCharsets.UTF_8);
            return StoresTest.decrypt(message, KEY).replaceAll("(?s).*<billingResponseCode>(.*)</billingResponseCode>.*", "$1");
        } catch (Exception e) {
            // Any failure becomes the exception text, so a bad report shows up as a wrong code in
            // assertions instead of failing on the server thread.
            return e.toString();
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Purchase purchase(String product, String token, long age) throws Exception {
        // purchaseTime is now minus age, so age sets how old the purchase looks; every purchase
        // starts unacknowledged.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1-" + token + "\",\"productId\":\"" + product + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseTime\":" + (System.currentTimeMillis() - age) + ",\"acknowledged\":false}");
        BillingClient.addPurchase(purchase);
        return purchase;
    }

    @Test
    public void unpaidFlowGrantsNothing() {
        assertEquals("Subscription", activity.messageView.getText().toString());
        assertEquals("1 day", screen.binding.oneDayOption.getText().toString());
        assertEquals("10 days", screen.binding.tenDaysOption.getText().toString());
        // With no plan chosen, both the store button and the PayPal button only show the reminder.
        screen.binding.confirmButton.performClick();
        assertEquals("Choose a plan first.", alert());
        screen.binding.paypalButton.performClick();
        assertEquals("Choose a plan first.", alert());

        // No purchase is stored for this plan, so the flow ends as cancelled and nothing is
        // reported.
        screen.binding.threeDaysOption.performClick();
        screen.binding.confirmButton.performClick();
        settle();
        assertEquals("The purchase was cancelled.", alert());
        assertTrue(reports.isEmpty());

        screen.binding.paypalButton.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("http://127.0.0.1:1/web/paypal/page?email=ann@example.com&message="));
    }

    @Test
    public void inAppPurchaseIsReportedConsumedAndRetried() throws Exception {
        // The one.day purchase is stored before the click so the flow finds it.
        purchase("one.day", "t1", 0);
        screen.binding.oneDayOption.performClick();
        screen.binding.confirmButton.performClick();
        // Two rounds are needed: the first completes the flow and its report, the second the
        // consume and its second report.
        settle();
        settle();
        // reported after the flow and again with the consume result
        assertEquals(List.of("/purchase/inapp", "/purchase/inapp"), reports);
        // A successful consume removes the purchase from the owned list.
        assertTrue(BillingClient.ownedPurchases().isEmpty());
        assertEquals("Thank you. Your purchase has been recorded.", alert());

        // a disconnected store fails each consume: one retry, then the give-up message
        reports.clear();
        Purchase second = purchase("ten.days", "t2", 0);
        screen.billingClient.c();
        // Feeding the purchase straight to purchaseHandler as message 0 repeats the post-purchase
        // handling without a new flow.
        Message message = screen.purchaseHandler.obtainMessage(0);
        message.obj = second;
        screen.purchaseHandler.sendMessage(message);
        settle();
        settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shadowOf((AlertDialog) shown).getMessage().toString()
                .equals("The purchase could not be completed. Please try again later.")));
        // Two reports for the one purchase, and it stays owned because no consume succeeded.
        assertEquals(2, reports.size());
        assertEquals(1, BillingClient.ownedPurchases().size());
    }

    @Test
    public void pollingAcknowledgesOnlyLiveTrials() throws Exception {
        // One hour old versus two days old; only the younger trial is expected to be acknowledged.
        Purchase live = purchase("one.trial", "live", 3_600_000L);
        Purchase expired = purchase("one.trial", "old", 2 * 86_400_000L);
        SubscriptionFragment.pollPurchases(screen);
        settle();
        settle();
        assertTrue(live.c.getBoolean("acknowledged"));
        assertFalse(expired.c.getBoolean("acknowledged"));
        // Both trials are reported, but neither is consumed, so both remain owned.
        assertEquals(List.of("/purchase/inapp", "/purchase/inapp"), reports);
        assertEquals(2, BillingClient.ownedPurchases().size());
    }

    @Test
    public void failedAcknowledgeIsReportedRetriedThenGivenUp() throws Exception {
        Purchase live = purchase("one.trial", "live", 3_600_000L);
        SubscriptionFragment.pollPurchases(screen);
        // the store disconnects after answering the query, so each acknowledge fails
        screen.billingClient.c();
        settle();
        settle();
        // reported when the poll finds it, then with the code of each of the two failed acknowledges
        assertEquals(List.of("0", "-1", "-1"), codes);
        assertFalse(live.c.getBoolean("acknowledged"));
        assertEquals("The purchase could not be completed. Please try again later.", alert());
    }

    @Test
    public void purchaseFlowCodesShowTheirText() {
        // The listener is given only a result code and a null purchase list; the status text shows
        // the code in brackets before its message.
        screen.purchaseListener.onPurchasesUpdated(new BillingResult(2), null);
        assertEquals("(2) Network connection is down.", screen.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.statusText.getVisibility());
        screen.purchaseListener.onPurchasesUpdated(new BillingResult(7), null);
        assertEquals("(7) Failure to purchase since item is already owned.", screen.binding.statusText.getText().toString());
    }

    @Test
    public void pollingStopsAfterFourQueries() {
        // onResume restarts polling with a fresh timer; each of the first four polls raises
        // retryCount to the poll number.
        screen.onResume();
        for (int poll = 1; poll <= 4; poll++) {
            SubscriptionFragment.pollPurchases(screen);
            assertEquals(poll, screen.retryCount);
        }
        // The fifth poll resets the count to 0 and stops the timer, so a second cancel returns
        // false.
        SubscriptionFragment.pollPurchases(screen);
        assertEquals(0, screen.retryCount);
        assertFalse(screen.timerTask.cancel());
        // an empty answer ends polling at once
        screen.onResume();
        // With no purchases stored, the answer is empty and polling ends after one round, leaving
        // timerTask null.
        SubscriptionFragment.pollPurchases(screen);
        settle();
        assertNull(screen.timerTask);
    }
}
