// Stand-in for the Play Core AppUpdateInfo.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    /** Update availability: 1 none, 2 available, 3 in progress. */
    public final int a;
    public final PendingIntent updateIntent;
    public boolean h;

    public AppUpdateInfo(int availability, PendingIntent updateIntent) {
        this.a = availability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update flow, or null when none is allowed. */
    public PendingIntent a(AppUpdateOptions options) {
        // Ignores the options; Play Core gives null for an update type that is not allowed.
        return updateIntent;
    }
}
