// Stand-in for Play services' lifecycle callback: hooks a lifecycle fragment calls as its host moves on.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    /** Created, with the state saved under the callback's key. */
    public void c(Bundle savedState) {
    }

    /** Started. */
    public void f() {
    }

    /** Resumed. */
    public void d() {
    }

    /** Stopped. */
    public void g() {
    }
}
