// Stand-in for androidx.activity.result.ActivityResultLauncher of an IntentSenderRequest: starts
// the intent sender under a request code of the activity's result registry, which hands the result
// back as an ActivityResult.
package c;

import android.content.IntentSender;

import base.BaseActivity;

public final class f_2 {
    public final BaseActivity activity;
    public final int requestCode;
    public final c_2 callback;

    public f_2(BaseActivity activity, c_2 callback) {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = (Integer) activity.r.register("update", activity, new contract.StartForResult(), callback::a).target;
    }

    public void a(Object input) throws IntentSender.SendIntentException {
        l_2 request = (l_2) input;
        activity.startIntentSenderForResult(request.intentSender, requestCode, request.fillInIntent,
                request.flagsMask, request.flagsValues, 0);
    }
}
