// Stand-in for Play services' lifecycle fragment: i how far its host has come (1 created .. 5 destroyed), j its saved state.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleFragmentImpl {
    public int i;
    public Bundle j;
}
