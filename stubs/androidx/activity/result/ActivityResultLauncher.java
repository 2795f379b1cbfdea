// Stand-in for androidx.activity.result.ActivityResultLauncher of an IntentSenderRequest: starts
// the intent sender under a request code of the activity's result registry, which hands the result
// back as an ActivityResult.
package androidx.activity.result;

import android.content.IntentSender;

import base.BaseActivity;

public final class ActivityResultLauncher {
    public final BaseActivity activity;
    public final int requestCode;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(BaseActivity activity, ActivityResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = (Integer) activity.r.register("update", activity, new contract.StartForResult(), callback::a).target;
    }

    public void a(Object input) throws IntentSender.SendIntentException {
        IntentSenderRequest request = (IntentSenderRequest) input;
        activity.startIntentSenderForResult(request.intentSender, requestCode, request.fillInIntent,
                request.flagsMask, request.flagsValues, 0);
    }
}
