// Stand-in for the measurement client's service connection, with in-memory consent, prefs and instance id.
package Q1;

import analytics.ConsentPurpose;
import com.google.android.gms.internal.measurement.W_2;

import java.util.EnumSet;

public class R0_2 {
    /** Consent granted per type; all granted at first. */
    public static class Consent {
        public final EnumSet<ConsentPurpose> granted = EnumSet.allOf(ConsentPurpose.class);

        public boolean i(ConsentPurpose type) {
            return granted.contains(type);
        }
    }

    /** One stored text. */
    public static class Text {
        public String value;

        public void g(String text) {
            value = text;
        }
    }

    /** Stored consent and the stored app instance id (o). */
    public static class Prefs {
        public final Consent consent = new Consent();
        public final Text o = new Text();

        public Consent y() {
            return consent;
        }
    }

    /** Caches the app instance id and hands results to their receivers. */
    public static class Frontend {
        public String a;

        public void F(String instanceId) {
            a = instanceId;
        }

        public void P(String value, W_2 receiver) {
            receiver.a(value);
        }
    }

    /** The bound service; null while not connected. */
    public D_2 k;
    public final I_2 logger = new I_2();
    public final Prefs prefs = new Prefs();
    public final Frontend frontend = new Frontend();

    public I_2 c() {
        return logger;
    }

    public Prefs k() {
        return prefs;
    }

    public Frontend p() {
        return frontend;
    }

    public Frontend l() {
        return frontend;
    }

    /** Restarts the idle-disconnect timer after a call; the stand-in keeps no timer. */
    public void H() {
    }
}
