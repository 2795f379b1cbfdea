// Stand-in for the measurement library's message of stored event parameters.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class g1_2 extends d2_2 {
    /** Fields: 1 the parameters (repeated), 2 a timestamp when set. */
    public static final o3_2 SCHEMA = (message, writer) -> {
        g1_2 params = (g1_2) message;
        for (k1_2 param : params.b) {
            writer.writeMessageField(1, k1_2.SCHEMA, param);
        }
        if (params.a != 0L) {
            writer.writeInt64(2, params.a);
        }
    };

    public long a;
    public final List<k1_2> b = new ArrayList<>();

    public static f1_2 E() {
        return new f1_2();
    }

    public static void B(long timestamp, g1_2 message) {
        message.a = timestamp;
    }

    public byte[] c() {
        return e(SCHEMA);
    }
}
