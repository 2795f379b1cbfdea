// Stand-in for the builder of the measurement library's stored event parameters message.
package com.google.android.gms.internal.measurement;

public class f1_2 {
    public g1_2 l = new g1_2();

    /** Called before each change; the stand-in builds in place. */
    public void d() {
    }

    public void f(j1_2 param) {
        d();
        l.b.add(param.l);
    }

    public Object b() {
        return l;
    }
}
