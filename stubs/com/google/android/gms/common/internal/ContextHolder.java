// Stand-in for the Play services holder of one value (here the application context).
package com.google.android.gms.common.internal;

import android.content.Context;

import config.ComponentConfig;

public final class ContextHolder implements ComponentConfig {
    public final Object a;

    public ContextHolder(Object a) {
        this.a = a;
    }

    @Override
    public Context context() {
        return (Context) a;
    }
}
