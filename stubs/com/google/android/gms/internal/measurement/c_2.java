// Stand-in for the measurement library's event as the event engine sees it.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class c_2 {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public c_2(String name, long timestamp, Map<String, Object> params) {
        a = name;
        b = timestamp;
        c = new HashMap<>(params);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 event = (c_2) other;
        return a.equals(event.a) && b == event.b && c.equals(event.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
