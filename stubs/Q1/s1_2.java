// Stand-in for the measurement service's core: store, configs and utilities, with in-memory events and user properties.
package Q1;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class s1_2 {
    public final i_2 j;
    public final a0_2 h = new a0_2();
    public final v1_2 n;
    /** Events logged, in order. */
    public final List<t_2> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public final Map<String, d_2> conditionalProperties = new HashMap<>();

    public s1_2(Context context) {
        j = new i_2(context, new g0_2());
        n = j.n();
    }

    /** Fails when a component was not created. */
    public static void p(Object component) {
        g0_2.i(component);
    }

    /** Checks that the caller is on the worker; every thread is the worker here. */
    public void Z() {
    }

    public I_2 c() {
        return j.c();
    }

    public void o(t_2 event, String appId) {
        events.add(event);
    }

    public void q(x1_2 property, B1_2 app) {
        userProperties.put(property.l, property.d());
    }

    public void x(String name, B1_2 app) {
        userProperties.remove(name);
    }

    public void I(d_2 property, B1_2 app) {
        conditionalProperties.put(property.m.l, property);
    }

    public void m(d_2 property, B1_2 app) {
        conditionalProperties.remove(property.m.l);
    }
}
