// Stand-in for Play services' support lifecycle fragment: e0 how far its host has come (1 created .. 5 destroyed), f0 its saved state.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class SupportLifecycleFragmentImpl {
    public int e0;
    public Bundle f0;
}
