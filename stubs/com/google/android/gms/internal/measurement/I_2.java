// Stand-in for the install-referrer service interface of the measurement library.
package com.google.android.gms.internal.measurement;

public interface I_2 {
}
