// Stand-in for the binder proxy of the install-referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import com.google.android.gms.common.internal.BaseBinderProxy;

public class K_2 extends BaseBinderProxy implements I_2 {
    public static final String DESCRIPTOR = "referrer.InstallReferrerService";

    public K_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
