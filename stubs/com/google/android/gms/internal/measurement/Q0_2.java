// Stand-in for the measurement library's event-engine config of one app.
package com.google.android.gms.internal.measurement;

public class Q0_2 {
    /** Number of engine rules in the config. */
    public final int a;

    public Q0_2(int rules) {
        a = rules;
    }

    public int r() {
        return a;
    }
}
