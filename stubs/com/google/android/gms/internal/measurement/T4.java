// Stand-in for the measurement library's flag-loading hook run when a session lapses; there are no remote flags to load here.
package com.google.android.gms.internal.measurement;

public final class T4 {
    private T4() {
    }

    public static void a() {
    }
}
