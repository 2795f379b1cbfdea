package f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.session.StartupActivity;

/**
 * Receives "sub_valid_date" while the activity is started and shows the new validity date in the
 * drawer header.
 */
public final class D_2 extends BroadcastReceiver {
    public final int kind;
    public final StartupActivity activity;

    public D_2(int kind, StartupActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.proceedToApp();
    }
}
