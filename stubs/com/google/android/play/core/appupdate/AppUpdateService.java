// Stand-in for the Play Core update service: the store is never reached, so it answers
// "no update available".
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.common.PlayCoreLogger;
import com.google.android.play.core.common.RequestDispatcher;
public final class AppUpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");
    public final Context context;
    public RequestDispatcher dispatcher = new RequestDispatcher();

    public AppUpdateService(Context context) {
        this.context = context;
    }

    public AppUpdateInfo requestUpdateInfo(String packageName) {
        // The package name is ignored.
        return new AppUpdateInfo(1, null);
    }
}
