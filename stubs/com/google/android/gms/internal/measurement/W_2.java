// Stand-in for the measurement library's result receiver; it records the values delivered.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class W_2 {
    public final List<String> results = new ArrayList<>();

    public void a(String value) {
        results.add(value);
    }
}
