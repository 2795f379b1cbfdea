// Stand-in for androidx.activity.result.ActivityResultLauncher of an IntentSenderRequest: starts
// the intent sender for a result that the activity hands back as an ActivityResult.
package c;

import android.content.Intent;
import android.content.IntentSender;

import base.BaseActivity;

public final class f_2 {
    public final BaseActivity activity;
    public final int requestCode;
    public final c_2 callback;

    public f_2(BaseActivity activity, c_2 callback) {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = 0x100 + activity.resultLaunchers.size();
        activity.resultLaunchers.add(this);
    }

    public void a(Object input) throws IntentSender.SendIntentException {
        l_2 request = (l_2) input;
        activity.startIntentSenderForResult(request.intentSender, requestCode, request.fillInIntent,
                request.flagsMask, request.flagsValues, 0);
    }

    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        callback.a(new b_2(resultCode, data));
        return true;
    }
}
