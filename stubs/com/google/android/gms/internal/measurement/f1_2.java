// Stand-in for the builder of the measurement library's stored event parameters message.
package com.google.android.gms.internal.measurement;

public class f1_2 {
    public g1_2 l = new g1_2();
    private boolean built;

    /** Copies the message before a change once b() has handed it out. */
    public void d() {
        if (built) {
            g1_2 copy = new g1_2();
            copy.a = l.a;
            copy.b.addAll(l.b);
            l = copy;
            built = false;
        }
    }

    public void f(j1_2 param) {
        d();
        l.b.add(param.l);
    }

    public Object b() {
        built = true;
        return l;
    }
}
