// Stand-in for the measurement library's event engine; it holds no rule interpreter, so events pass through unchanged.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import collection.ValueTriple;

public class w_2 {
    /** State of the last run: i the event given, j the edited copy, k_3 the events created. */
    public ValueTriple c = new ValueTriple(null, null, new ArrayList<c_2>(), 0);

    public boolean b(c_2 event) throws J_2 {
        c = new ValueTriple(event, new c_2(event.a, event.b, event.c), new ArrayList<c_2>(), 0);
        return true;
    }
}
