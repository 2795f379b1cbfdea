// Stand-in for the builder of the measurement library's event parameter message.
package com.google.android.gms.internal.measurement;

public class j1_2 {
    public final k1_2 l = new k1_2();

    public void g(String name) {
        l.a = name;
    }
}
