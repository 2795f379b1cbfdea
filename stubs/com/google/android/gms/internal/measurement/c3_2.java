// Stand-in for the measurement library's protobuf message interface.
package com.google.android.gms.internal.measurement;

public interface c3_2 {
}
