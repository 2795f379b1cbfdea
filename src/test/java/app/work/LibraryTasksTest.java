/*
 * Drives DispatchTask against several library classes, with its fourth constructor argument
 * choosing the case. The cases are lifecycle stage replay, cloud message acknowledgement, delivery
 * of a background call's result to a handler, and the app bar fling animation. Each test builds
 * the objects the case needs, runs the task synchronously, and checks the effects through public
 * fields or Robolectric shadows. Where work is posted, the main looper is idled before checking.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.support.TaggedWrapper;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.common.api.internal.LifecycleFragmentImpl;
import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.MessengerRequest;
import com.google.android.gms.cloudmessaging.MessengerIpcClient;
import androidx.core.util.Consumer;
import androidx.core.content.res.FontCallback;

@RunWith(RobolectricTestRunner.class)
public class LibraryTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records every stage callback it receives in order. c stores the saved bundle's v string when
     * given a bundle, so restored state shows up in the list instead of "c".
     */
    static class Stages extends LifecycleCallback {
        final List<Object> calls = new ArrayList<>();
        @Override public void c(Bundle saved) { calls.add(saved == null ? "c" : saved.getString("v")); }
        @Override public void f() { calls.add("f"); }
        @Override public void d() { calls.add("d"); }
        @Override public void g() { calls.add("g"); }
    }

    @Test
    public void lifecycleStagesFollowTheThreshold() {
        // Each stage value replays one more callback than the stage below it, in the order c, f,
        // d, g. Stage 0 replays nothing, and stage 5 adds nothing beyond stage 4.
        List<List<String>> expected = Arrays.asList(Arrays.asList(), Arrays.asList("c"), Arrays.asList("c", "f"),
                Arrays.asList("c", "f", "d"), Arrays.asList("c", "f", "d", "g"), Arrays.asList("c", "f", "d", "g"));
        for (int stage = 0; stage <= 5; stage++) {
            LifecycleFragmentImpl fragment = new LifecycleFragmentImpl();
            SupportLifecycleFragmentImpl support = new SupportLifecycleFragmentImpl();
            // Both fragment kinds get the same stage, so selectors 7 and 8 must replay
            // identically.
            fragment.i = support.e0 = stage;
            Stages callback = new Stages(), supportCallback = new Stages();
            new DispatchTask(callback, "key", fragment, 7, 0).run();
            new DispatchTask(supportCallback, "key", support, 8, 0).run();
            assertEquals(expected.get(stage), callback.calls);
            assertEquals(expected.get(stage), supportCallback.calls);
        }
        // A fragment at stage 1 with a bundle saved under the callback's key makes c receive that
        // inner bundle rather than null.
        LifecycleFragmentImpl saved = new LifecycleFragmentImpl();
        saved.i = 1;
        saved.j = new Bundle();
        saved.j.putBundle("key", new Bundle());
        saved.j.getBundle("key").putString("v", "restored");
        Stages callback = new Stages();
        new DispatchTask(callback, "key", saved, 7, 0).run();
        assertEquals(Arrays.asList("restored"), callback.calls);
    }

    @Test
    public void messageIsAcknowledgedOnlyWithAnId() {
        MessengerIpcClient rpc = MessengerIpcClient.getInstance(context);
        // Fixing the next request id lets the test see the send use 7 and advance the counter to
        // 8.
        rpc.nextId = 7;
        CountDownLatch latch = new CountDownLatch(2);
        // A message without message_id still counts the latch down once but sends nothing.
        new DispatchTask(context, new CloudMessage(new Intent()), latch, 6, 0).run();
        assertEquals(1, latch.getCount());
        assertTrue(rpc.sent.isEmpty());
        // With an id, the message is acknowledged under google.message_id, and google.product_id
        // is copied across as an int.
        Intent intent = new Intent().putExtra("message_id", "m1").putExtra("google.product_id", 5);
        new DispatchTask(context, new CloudMessage(intent), latch, 6, 0).run();
        assertEquals(0, latch.getCount());
        MessengerRequest request = rpc.sent.get(0);
        assertEquals(7, request.id);
        assertEquals(8, rpc.nextId);
        assertEquals("m1", request.data.getString("google.message_id"));
        assertEquals(5, request.data.getInt("google.product_id"));
    }

    @Test
    public void backgroundCallResultReachesTheConsumerOnTheHandler() {
        List<Object> results = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        // Results are posted to the handler, not passed to the consumer directly, so nothing
        // arrives until the main looper is idled.
        new DispatchTask((java.util.concurrent.Callable<Object>) () -> "font", (Consumer) results::add, handler, 2, 0).run();
        // A callable that throws delivers null to the consumer instead of letting the exception
        // escape run.
        new DispatchTask((java.util.concurrent.Callable<Object>) () -> { throw new Exception(); }, (Consumer) results::add, handler, 2, 0).run();
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("font", null), results);
        // Selector 0 with a null callback and no handler must run without throwing.
        new DispatchTask(new TaggedWrapper((FontCallback) null), null, null, 0, 0).run();
    }

    @Test
    public void appBarFlingMovesTheBarThenSnaps() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        AppBarLayout bar = new AppBarLayout(context, null);
        parent.addView(bar);
        bar.layout(0, 0, 100, 100);
        AppBarLayout.BaseBehavior behavior = new AppBarLayout.BaseBehavior();
        // The scroller moves 40 pixels up over 100 ms. Sleeping 50 ms of Robolectric's clock puts
        // the first run part-way through.
        behavior.k = new OverScroller(context);
        behavior.k.startScroll(0, 0, 0, -40, 100);
        SystemClock.sleep(50);
        DispatchTask fling = new DispatchTask(parent, bar, behavior, 19, 0);
        // Each run places the bar at the scroller's current offset, so mid-way the top lies
        // strictly between 0 and -40.
        fling.run();
        assertTrue(bar.getTop() < 0 && bar.getTop() > -40);
        // After the full duration, the next run leaves the bar at the scroller's end value.
        SystemClock.sleep(100);
        fling.run();
        assertEquals(-40, bar.getTop());
        // Once the scroller ends, a bar less than half collapsed snaps back open; a lifting bar drops.
        bar.r = bar.lifted = true;
        // With the scroller already finished, this run snaps rather than following the scroller.
        // At -40 of a 100-pixel bar, the bar is less than half collapsed.
        fling.run();
        assertEquals(0, bar.getTop());
        assertTrue(!bar.lifted);
    }
}
