/*
 * Tests ComponentHolder in each role its constructor can give it. In one role it parses and
 * rewrites a versioned consent string, or maps a flag to a ConsentValue. In another it writes
 * protobuf fields that CodedInputStream reads back. With a runtime it starts sessions, subject to
 * a consent gate. It can also pass logged events to a host, or route log lines to channels by
 * level and two flags. Each test builds a fresh holder and checks only what reaches the recording
 * hosts or the output bytes.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import analytics.AnalyticsRuntime;
import analytics.ConsentGate;
import analytics.ConsentHost;
import analytics.ConsentPurpose;
import analytics.ConsentStatus;
import analytics.ConsentValue;
import analytics.EventHost;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.q2_2;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHolderTest {
    @Test
    public void consentStringRoundTripsAndMalformedStringsGiveUnset() {
        // What any malformed input is expected to yield: version character 1 followed by the UNSET
        // code for both purposes.
        String unset = "1" + ConsentStatus.UNSET.code + ConsentStatus.UNSET.code;
        ComponentHolder consent = ComponentHolder.fromConsentString("1" + ConsentStatus.TCF.code + ConsentStatus.API.code);
        assertEquals("1" + ConsentStatus.TCF.code + ConsentStatus.API.code, consent.toString());
        // Per the next assertion, -10 writes the MANIFEST code into the AD_STORAGE slot, and the
        // status call writes INITIALIZATION into the analytics slot.
        consent.setPurposeConsent(ConsentPurpose.AD_STORAGE, -10);
        consent.setPurposeStatus(ConsentPurpose.ANALYTICS_STORAGE, ConsentStatus.INITIALIZATION);
        String written = consent.toString();
        assertEquals("1" + ConsentStatus.MANIFEST.code + ConsentStatus.INITIALIZATION.code, written);
        // Parsing a string this class wrote gives back the same string.
        assertEquals(written, ComponentHolder.fromConsentString(written).toString());
        // A value of 99 leaves the AD_STORAGE slot, character 1, as UNSET.
        consent.setPurposeConsent(ConsentPurpose.AD_STORAGE, 99);
        assertEquals(ConsentStatus.UNSET.code, consent.toString().charAt(1));

        // Too short, wrong version, unknown code.
        assertEquals(unset, ComponentHolder.fromConsentString("1" + ConsentStatus.TCF.code).toString());
        assertEquals(unset, ComponentHolder.fromConsentString("2" + ConsentStatus.TCF.code + ConsentStatus.API.code).toString());
        // An unknown code character spoils only its own slot: AD_STORAGE becomes UNSET while the
        // API code after it survives.
        assertEquals("1" + ConsentStatus.UNSET.code + ConsentStatus.API.code, ComponentHolder.fromConsentString("1?" + ConsentStatus.API.code).toString());

        assertEquals(ConsentValue.GRANTED, ComponentHolder.fromFlag(String.valueOf(ConsentValue.GRANTED.code)).value);
        // A two-character flag matches no single code and yields UNINITIALIZED.
        assertEquals(ConsentValue.UNINITIALIZED, ComponentHolder.fromFlag("11").value);
    }

    /**
     * Standard protobuf tag layout: field number shifted left three bits, OR the wire type; for
     * example field 10 with wire type 2 gives 82.
     */
    private static int tag(int field, int wireType) {
        return field << 3 | wireType;
    }

    @Test
    public void writerOutputReadsBackWithProtobuf() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        ComponentHolder writer = new ComponentHolder(new q2_2(out));
        // A negative int32 is written as a ten-byte varint, which readInt32 still restores to
        // -300.
        writer.writeInt32(1, -300);
        writer.writeSInt64(2, -2L);
        // The zigzag extreme: Integer.MIN_VALUE must survive sint32 encoding.
        writer.writeSInt32(3, Integer.MIN_VALUE);
        writer.writeFixed32(4, 7);
        writer.writeFloat(5, 1.5f);
        writer.writeFixed64(6, 9L);
        writer.writeDouble(7, 2.5);
        // Bytes go out length-delimited, so the reader can take them back as a UTF-8 string.
        writer.writeBytes(8, new n2_2("hi".getBytes("UTF-8")));
        writer.writeBool(9, true);
        k1_2 param = new k1_2();
        param.a = "x";
        // A nested message is written length-delimited; its one field, 1, holds "x", checked
        // through a separate inner stream.
        writer.writeMessageField(10, k1_2.SCHEMA, param);
        // CodedOutputStream buffers its output, so it must be flushed before the bytes are taken.
        out.flush();

        CodedInputStream in = CodedInputStream.newInstance(bytes.toByteArray());
        assertEquals(tag(1, WireFormat.WIRETYPE_VARINT), in.readTag());
        assertEquals(-300, in.readInt32());
        assertEquals(tag(2, WireFormat.WIRETYPE_VARINT), in.readTag());
        assertEquals(-2L, in.readSInt64());
        assertEquals(tag(3, WireFormat.WIRETYPE_VARINT), in.readTag());
        assertEquals(Integer.MIN_VALUE, in.readSInt32());
        assertEquals(tag(4, WireFormat.WIRETYPE_FIXED32), in.readTag());
        assertEquals(7, in.readFixed32());
        assertEquals(tag(5, WireFormat.WIRETYPE_FIXED32), in.readTag());
        assertEquals(1.5f, in.readFloat(), 0f);
        assertEquals(tag(6, WireFormat.WIRETYPE_FIXED64), in.readTag());
        assertEquals(9L, in.readFixed64());
        assertEquals(tag(7, WireFormat.WIRETYPE_FIXED64), in.readTag());
        assertEquals(2.5, in.readDouble(), 0);
        assertEquals(tag(8, WireFormat.WIRETYPE_LENGTH_DELIMITED), in.readTag());
        assertEquals("hi", in.readStringRequireUtf8());
        assertEquals(tag(9, WireFormat.WIRETYPE_VARINT), in.readTag());
        assertTrue(in.readBool());
        assertEquals(tag(10, WireFormat.WIRETYPE_LENGTH_DELIMITED), in.readTag());
        CodedInputStream inner = in.readBytes().newCodedInput();
        assertEquals(tag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED), inner.readTag());
        assertEquals("x", inner.readStringRequireUtf8());
        // Reaching the end proves nothing beyond the ten fields was written.
        assertTrue(in.isAtEnd());
    }

    @Test
    public void lapsedSessionStartsOneUnlessConsentGateIsClosed() {
        AnalyticsRuntime runtime = new AnalyticsRuntime();
        ComponentHolder session = new ComponentHolder(15, runtime);
        // The session id is seconds since the epoch, so integer division drops the trailing 250
        // ms.
        long start = 1_700_000_005_250L;
        // No session exists yet, so the first check starts one: it stores the id, sets the _sid
        // user property, logs "_s", and clears the pending flag.
        session.checkSession(false, start);
        assertEquals(start / 1000L, runtime.prefs.sessionId.getLong());
        assertEquals(start / 1000L, runtime.frontend.userProperties.get("_sid"));
        assertEquals(1, runtime.frontend.events.size());
        assertEquals("_s", runtime.frontend.events.get(0)[1]);
        assertEquals(start / 1000L, ((Bundle) runtime.frontend.events.get(0)[2]).getLong("_sid"));
        assertFalse(runtime.prefs.newSessionPending.getFlag());

        // Sixty seconds later is within the timeout, so no new session event is logged.
        session.checkSession(false, start + 60_000L);
        assertEquals(1, runtime.frontend.events.size());

        runtime.prefs.referrer.text = "utm_source=mail";
        // One millisecond past the timeout after the last activity, so a new session must start.
        long next = start + 60_000L + runtime.prefs.sessionTimeout + 1;
        session.checkSession(false, next);
        // This start adds two events, the last being "_ssr" with the referrer stored in _ffr.
        assertEquals(3, runtime.frontend.events.size());
        assertEquals("_ssr", runtime.frontend.events.get(2)[1]);
        assertEquals("utm_source=mail", ((Bundle) runtime.frontend.events.get(2)[2]).getString("_ffr"));

        ((ConsentGate) runtime.host).enabled = false;
        session.checkSession(false, next + runtime.prefs.sessionTimeout + 1);
        assertTrue(runtime.prefs.newSessionPending.getFlag());
        assertEquals(3, runtime.frontend.events.size());
        assertEquals(next / 1000L, runtime.prefs.sessionId.getLong());
    }

    @Test
    public void logEventRecordsOnlyClientCalls() {
        ConsentHost host = new ConsentHost();
        ComponentHolder listener = new ComponentHolder(15, host);
        // A call with no origin is recorded with origin "auto".
        listener.logEvent(null, "tap", new Bundle());
        assertEquals("auto", host.events.get(0)[0]);
        assertEquals("tap", host.events.get(0)[1]);
        try {
            // Any explicit origin is refused with IllegalStateException before anything is
            // recorded.
            listener.logEvent("app", "tap", new Bundle());
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(1, host.events.size());
        }
    }

    @Test
    public void logLevelsMapToChannelsWithServiceBeforeRemote() {
        EventHost host = new EventHost();
        ComponentHolder log = new ComponentHolder(15, host);
        // The first flag picks the service channel and wins over the second, which picks the
        // remote error channel; with neither flag an error goes to the local channel.
        log.logWithLevel(Log.ERROR, "e", Collections.emptyList(), true, true);
        log.logWithLevel(Log.ERROR, "e", Collections.singletonList(1), false, false);
        log.logWithLevel(Log.ERROR, "e", Arrays.asList(1, 2), false, true);
        // Warnings follow the same flags: the first to serviceWarning, the second to warning, and
        // that line carries no arguments.
        log.logWithLevel(Log.WARN, "w", Arrays.asList(1, 2, 3), true, false);
        log.logWithLevel(Log.WARN, "w", Arrays.asList(1, 2, 3, 4), false, true);
        log.logWithLevel(Log.DEBUG, "d", Collections.emptyList(), false, false);
        log.logWithLevel(Log.VERBOSE, "v", Collections.emptyList(), false, false);
        log.logWithLevel(Log.INFO, "i", Collections.emptyList(), false, false);
        // Argument lists are joined with ", " after a colon; an empty list leaves the bare
        // message.
        assertEquals(Arrays.asList("e"), host.logger.serviceError.lines);
        assertEquals(Arrays.asList("e: 1"), host.logger.localError.lines);
        assertEquals(Arrays.asList("e: 1, 2"), host.logger.error.lines);
        assertEquals(Arrays.asList("w: 1, 2, 3"), host.logger.serviceWarning.lines);
        assertEquals(Arrays.asList("w"), host.logger.warning.lines);
        assertEquals(Arrays.asList("d"), host.logger.debug.lines);
        assertEquals(Arrays.asList("v"), host.logger.verbose.lines);
        assertEquals(Arrays.asList("i"), host.logger.info.lines);
    }
}
