/*
 * Runs measurement tasks through DispatchTask against an s1_2 core on the Robolectric application
 * and a k0_2 service built on it. Each test then checks what the task logged, stored in the
 * database or recorded as events. The cases cover a referrer task, default event parameters,
 * campaign event renaming, and instance-id handling when consent is withdrawn. setUp builds a
 * fresh core and service before each test, so rows and events never carry over.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.protobuf.CodedInputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.ConsentPurpose;

import Q1.B1_2;
import Q1.R0_2;
import Q1.X_2;
import Q1.g0_2;
import Q1.k0_2;
import Q1.s1_2;
import Q1.s_2;
import Q1.t_2;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    private s1_2 core;
    private k0_2 service;
    /**
     * The tests look up rows and overrides by app1, the first value given here.
     */
    private final B1_2 app = new B1_2("app1", "1:123:android:abc");

    @Before
    public void setUp() {
        core = new s1_2(RuntimeEnvironment.getApplication());
        service = new k0_2(core);
    }

    @Test
    public void referrerTaskAlwaysEndsInIllegalState() {
        g0_2 analytics = new g0_2();
        try {
            // The task logs exactly one line to analytics and then throws IllegalStateException.
            // fail() catches a normal return.
            new DispatchTask(null, null, new X_2(new Q1.W_2(analytics), "com.example"), 9, 0).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(1, analytics.p.p.lines.size());
        }
    }

    /** Names of the parameters stored for app1, read back from the encoded message. */
    private List<String> storedNames() throws Exception {
        // Exactly one row must exist for app1; the blob is an encoded message of repeated
        // parameters.
        try (Cursor cursor = core.j.getReadableDatabase().rawQuery("SELECT parameters FROM default_event_params WHERE app_id = ?", new String[] {"app1"})) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            CodedInputStream in = CodedInputStream.newInstance(cursor.getBlob(0));
            List<String> names = new ArrayList<>();
            // Tag 1 << 3 | 2 is field 1 with the length-delimited wire type, one per stored
            // parameter. The loop ends at any other tag or at end of input, where readTag returns
            // 0.
            while (in.readTag() == (1 << 3 | 2)) {
                CodedInputStream param = in.readBytes().newCodedInput();
                // The parameter's first field is read as its name.
                param.readTag();
                names.add(param.readStringRequireUtf8());
            }
            return names;
        }
    }

    @Test
    public void defaultParamsDropNullValuesAndReplaceTheRow() throws Exception {
        Bundle params = new Bundle();
        params.putString("level", "5");
        params.putString("missing", null);
        params.putInt("score", 3);
        // Selector 10 writes the bundle as app1's default event parameters.
        new DispatchTask(service, "app1", params, 10, 0).run();
        List<String> names = storedNames();
        // Sorted because the order of bundle keys is not fixed.
        names.sort(null);
        assertEquals(Arrays.asList("level", "score"), names);
        // The null entry is left out of the stored row but stays in the caller's bundle. A log
        // line names it.
        assertTrue(params.containsKey("missing"));
        assertEquals("Param value can't be null: missing", core.c().p.lines.get(0));

        Bundle next = new Bundle();
        next.putDouble("rate", 0.5);
        // A second write replaces the row instead of merging, so only rate remains and the query
        // still finds one row.
        new DispatchTask(service, "app1", next, 10, 0).run();
        assertEquals(Arrays.asList("rate"), storedNames());
    }

    /**
     * Builds a _cmp event whose _cis parameter names the campaign source.
     */
    private t_2 campaign(String source) {
        Bundle params = new Bundle();
        params.putString("_cis", source);
        return new t_2("_cmp", new s_2(params), "auto", 1000L);
    }

    @Test
    public void referrerCampaignIsRenamedOthersKeepTheirName() {
        // A referrer API source is renamed to _cmpx, while a deep link keeps _cmp.
        new DispatchTask(campaign("referrer API"), app, service, 12, 0).run();
        new DispatchTask(campaign("deep link"), app, service, 12, 0).run();
        // Once core.h.o holds a Q0_2(1) entry for app1, a referrer broadcast source is renamed as
        // well.
        core.h.o.put("app1", new Q0_2(1));
        new DispatchTask(campaign("referrer broadcast"), app, service, 12, 0).run();
        assertEquals(3, core.events.size());
        assertEquals("_cmpx", core.events.get(0).k);
        // The renamed event keeps its original parameters.
        assertEquals("referrer API", core.events.get(0).l.k.getString("_cis"));
        assertEquals("_cmp", core.events.get(1).k);
        assertEquals("_cmpx", core.events.get(2).k);
    }

    @Test
    public void deniedConsentClearsTheInstanceId() {
        R0_2 client = new R0_2();
        client.k = service;
        W_2 receiver = new W_2();
        // While analytics storage is granted, selector 15 gives the receiver an instance id and
        // stores the same value in the frontend and in prefs. Selector 16 returns it through the
        // reference.
        new DispatchTask(app, receiver, client, 15, 0).run();
        String id = receiver.results.get(0);
        assertEquals(id, client.frontend.a);
        assertEquals(id, client.prefs.o.value);
        AtomicReference<Object> reference = new AtomicReference<>();
        new DispatchTask(reference, app, client, 16, 0).run();
        assertEquals(id, reference.get());

        // Withdrawing the analytics storage grant makes both selectors yield null and clears the
        // stored copies.
        client.prefs.consent.granted.remove(ConsentPurpose.ANALYTICS_STORAGE);
        new DispatchTask(app, receiver, client, 15, 0).run();
        assertNull(receiver.results.get(1));
        assertNull(client.frontend.a);
        assertNull(client.prefs.o.value);
        new DispatchTask(reference, app, client, 16, 0).run();
        assertNull(reference.get());
    }
}
