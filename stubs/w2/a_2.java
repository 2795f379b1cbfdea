// Stand-in for the Play Core AppUpdateInfo.
package w2;

import android.app.PendingIntent;

public final class a_2 {
    /** Update availability: 1 none, 2 available, 3 in progress. */
    public final int a;
    public final PendingIntent updateIntent;
    public boolean h;

    public a_2(int availability, PendingIntent updateIntent) {
        this.a = availability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update flow, or null when none is allowed. */
    public PendingIntent a(j_2 options) {
        return updateIntent;
    }
}
