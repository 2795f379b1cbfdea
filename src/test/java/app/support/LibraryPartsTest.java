/*
 * Exercises library helpers under Robolectric, mostly through TaggedWrapper: inset dispatch into
 * CoordinatorLayout, closest font-style selection, typeface creation from a stream, unsigned reads
 * from a buffer, profile-installer result codes and device-form detection. Each test builds its
 * objects on the shared application context and checks the result directly or through Robolectric
 * shadows. The installer test goes through real ordered broadcasts, and the device-form test goes
 * through a component container.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import graphics.InsetValues;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.platforminfo.VersionExtractor;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.content.res.FontFileResourceEntry;
import androidx.core.graphics.FontStyleAccessor;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void coordinatorTakesNewInsetsOnly() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        TaggedWrapper listener = new TaggedWrapper(0, layout);
        WindowInsetsCompat first = new WindowInsetsCompat(new InsetValues(0, 20, 0, 0), false);
        // The listener hands back the insets it was given. Because the top inset is non-zero, it
        // sets layout.v and turns drawing on.
        assertSame(first, listener.s(layout, first));
        assertTrue(layout.v);
        assertFalse(layout.willNotDraw());
        // v is cleared by hand so the next call can show whether equal insets count as new. An
        // equal but distinct object leaves u pointing at first and v still false.
        layout.v = false;
        listener.s(layout, new WindowInsetsCompat(new InsetValues(0, 20, 0, 0), false));
        assertSame(first, layout.u);
        assertFalse(layout.v);
        // Empty insets make the layout stop drawing again.
        listener.s(layout, new WindowInsetsCompat(InsetValues.EMPTY, false));
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void selectClosestWeighsWeightTwiceAndItalicOnce() {
        FontFileResourceEntry upright600 = new FontFileResourceEntry("a", 600, false, 1);
        FontFileResourceEntry italic700 = new FontFileResourceEntry("b", 700, true, 2);
        // Taking bold italic (style 3) as weight 700 and italic, the italic 700 entry scores 0.
        // The upright 600 entry scores 100*2 + 1 = 201. For style 0 (400, upright), the scores are
        // 200*2 = 400 against 300*2 + 1 = 601.
        assertSame(italic700, TaggedWrapper.selectClosest(new Object[] {upright600, italic700}, 3, new FontStyleAccessor(1)));
        assertSame(upright600, TaggedWrapper.selectClosest(new Object[] {upright600, italic700}, 0, new FontStyleAccessor(1)));
    }

    @Test
    public void streamTypefaceLeavesNoTemporaryFile() {
        // The stream is written to a temporary file so a typeface can be made from it. The
        // recorded family name starts with .font, and the empty cache directory afterwards shows
        // that file was deleted.
        android.graphics.Typeface typeface = new TaggedWrapper(10).createFromStream(context, new ByteArrayInputStream(new byte[] {0, 1, 0, 0}));
        assertTrue(shadowOf(typeface).getFontDescription().getFamilyName().startsWith(".font"));
        assertEquals(0, context.getCacheDir().listFiles().length);
    }

    @Test
    public void readUint32IsUnsignedBigEndian() {
        byte[] bytes = {-1, -1, -1, -1, 0, 0, 1, 2};
        TaggedWrapper reader = new TaggedWrapper(ByteBuffer.wrap(bytes));
        // Four 0xFF bytes read as 4294967295 rather than -1, so no sign extension occurs. The next
        // bytes 0,0,1,2 give 1*256 + 2 = 258, which shows the first byte is the most significant
        // and each call advances four bytes.
        assertEquals(4294967295L, reader.readUint32());
        assertEquals(258L, reader.readUint32());
    }

    /**
     * Receives the test broadcasts and reports the code extra through TaggedWrapper.m. It attaches
     * an exception only for codes 6 to 8, so the test can check which results log a throwable.
     */
    public static class Installer extends ProfileInstallReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("code", 0);
            new TaggedWrapper(0, this).m(code, code >= 6 && code <= 8 ? new Exception("e" + code) : null);
        }
    }

    /**
     * Sends an ordered broadcast and returns the result code the final receiver sees, or -1 if it
     * never ran. With a null receiver, only the manifest-registered one handles the intent.
     */
    private int install(BroadcastReceiver receiver, Intent intent) {
        if (receiver != null) context.registerReceiver(receiver, new IntentFilter(intent.getAction()), Context.RECEIVER_EXPORTED);
        // A one-element array lets the anonymous final receiver write its result back.
        int[] result = {-1};
        context.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { result[0] = getResultCode(); }
        }, null, 0, null, null);
        // Ordered broadcasts are delivered on the main looper, so it must be idled before
        // result[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering keeps the next call from reaching this receiver as well.
        if (receiver != null) context.unregisterReceiver(receiver);
        return result[0];
    }

    @Test
    public void profileInstallerSetsEveryResultAndLogsFailures() {
        // The receiver the manifest registers finds no baseline profile among the assets.
        assertEquals(6, install(null, new Intent(ProfileInstallReceiver.ACTION_INSTALL_PROFILE)));
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").get(0).throwable instanceof java.io.IOException);
        // Every code from 1 to 11 becomes the broadcast result and is logged once. Only codes 6 to
        // 8 carry the exception the Installer attached.
        for (int code = 1; code <= 11; code++) {
            // Clearing the log makes get(0) the entry for this code.
            ShadowLog.clear();
            assertEquals(code, install(new Installer(), new Intent("test.install").putExtra("code", code)));
            ShadowLog.LogItem item = ShadowLog.getLogsForTag("ProfileInstaller").get(0);
            assertEquals(code >= 6 && code <= 8 ? "e" + code : null, item.throwable == null ? null : item.throwable.getMessage());
        }
    }

    /**
     * Builds a container holding only the context and reads the device-form runtime value the
     * factory produces from it.
     */
    private String deviceForm() {
        ComponentContainer container = new ComponentContainer();
        container.values.put(Context.class, context);
        return ((RuntimeValue) new RuntimeInfoFactory(0, new VersionExtractor(22), "device-form").c(container)).value;
    }

    @Test
    public void deviceFormIsCheckedInOrder() {
        // Features are switched on cumulatively, so each expected value shows that form is checked
        // ahead of all earlier ones. The order is television, then watch, automotive and embedded,
        // with an empty string when none is set.
        String[] features = {"embedded", "automotive", "watch", "television"};
        String[] forms = {"embedded", "auto", "watch", "tv"};
        assertEquals("", deviceForm());
        for (int i = 0; i < features.length; i++) {
            shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type." + features[i], true);
            assertEquals(forms[i], deviceForm());
        }
    }
}
