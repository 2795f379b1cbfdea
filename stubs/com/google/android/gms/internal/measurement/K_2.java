// Stand-in for the binder proxy of the install-referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class K_2 extends L1.a_2 implements I_2 {
    public static final String DESCRIPTOR = "referrer.InstallReferrerService";

    public K_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
