// Stand-in for the Play Core AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Has no update methods, unlike Play Core's AppUpdateManager interface.
 */
public final class AppUpdateManager {
    public final AppUpdateService service;
    public final AppUpdateListenerRegistry registry;
    public final Context context;

    public AppUpdateManager(AppUpdateService service, AppUpdateListenerRegistry registry, Context context) {
        this.service = service;
        this.registry = registry;
        this.context = context;
    }
}
