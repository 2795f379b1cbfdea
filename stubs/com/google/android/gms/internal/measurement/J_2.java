// Stand-in for the measurement library's event-engine error.
package com.google.android.gms.internal.measurement;

public class J_2 extends Exception {
}
