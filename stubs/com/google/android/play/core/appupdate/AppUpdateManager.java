// Stand-in for the Play Core AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateListenerRegistry;
import com.google.android.play.core.appupdate.AppUpdateService;
public final class AppUpdateManager {
    public final AppUpdateService a;
    public final AppUpdateListenerRegistry b;
    public final Context c;

    public AppUpdateManager(AppUpdateService service, AppUpdateListenerRegistry registry, Context context) {
        this.a = service;
        this.b = registry;
        this.c = context;
    }
}
