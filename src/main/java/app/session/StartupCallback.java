/*
 * Single callback class that StartupActivity instantiates per asynchronous source, with a type
 * number fixed at construction. The update info task reports to d on success and c on failure, the
 * push token task to e, the update flow's activity result to a, and HTTP replies to onResponse,
 * where type 4 handles the member info reply and any other type handles the showup reply. Each
 * handler reads or writes the owning activity's fields or calls its dialogs or proceedToApp.
 */
package app.session;

import com.google.android.gms.tasks.Task;

import com.google.android.play.core.appupdate.UpdateErrorAction;

import android.content.IntentSender;
import android.os.Handler;

import app.core.DeferredRunnable;
import app.dialog.SettingStore;
import app.network.ResponseListener;
import prefs.PreferenceReader;

import androidx.activity.result.IntentSenderRequest;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallException;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.galnerex.casino.R;

public final class StartupCallback implements ActivityResultCallback, OnSuccessListener, OnFailureListener, OnCompleteListener, ResponseListener {
    /**
     * Only onResponse looks at type; the other handlers behave the same for every value.
     */
    public final StartupActivity activity;
    public final int type;

    public StartupCallback(StartupActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // OnFailureListener
    public final void c(Exception exception) {
        // InstallException is assigned to an ApiException variable below, so it is a subtype. It must be tested
        // before ApiException, or the general branch would take it.
        if (exception instanceof InstallException) {
            ApiException apiException = (InstallException) exception;
            StartupActivity startupActivity = this.activity;
            // The nested error code picks the message: -10 shows update_app_not_owned, and any
            // other code, such as the -9 from a missing dispatcher, shows update_check_failed.
            int errorCode = apiException.k.k;
            UpdateErrorAction errorTarget = startupActivity.errorTarget;
            startupActivity.showConfirm(startupActivity.getString(errorCode == -10 ? R.string.update_app_not_owned : R.string.update_check_failed), errorTarget);
            return;
        }
        // Other API errors, I/O and security exceptions and any remaining exception all show the
        // exception's localized message, which can be null.
        if (exception instanceof ApiException) {
            ApiException playException = (ApiException) exception;
            StartupActivity startupActivity2 = this.activity;
            startupActivity2.showConfirm(playException.getLocalizedMessage(), startupActivity2.errorTarget);
            return;
        }
        if (exception instanceof IOException) {
            IOException exception2 = (IOException) exception;
            StartupActivity startupActivity3 = this.activity;
            startupActivity3.showConfirm(exception2.getLocalizedMessage(), startupActivity3.errorTarget);
            return;
        }
        if (exception instanceof SecurityException) {
            SecurityException securityException = (SecurityException) exception;
            StartupActivity startupActivity4 = this.activity;
            startupActivity4.showConfirm(securityException.getLocalizedMessage(), startupActivity4.errorTarget);
            return;
        }
        StartupActivity startupActivity5 = this.activity;
        startupActivity5.showConfirm(exception.getLocalizedMessage(), startupActivity5.errorTarget);
    }

    @Override // OnSuccessListener
    public final void d(Object taskResult) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) taskResult;
        // Only availability values 2 and 3 start the update flow; any other value leaves the
        // callback without doing anything.
        int availability = updateInfo.a;
        if (availability == 2 || availability == 3) {
            try {
                StartupActivity startupActivity = this.activity;
                ActivityResultLauncher launcher = startupActivity.updateLauncher;
                // Both required update option properties are set here
                byte setFlags = (byte) ((byte) 1 | 2);
                // 1 | 2 equals 3, so the missing-properties exception is not thrown here.
                if (setFlags != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        sb.append(" appUpdateType");
                    }
                    if ((setFlags & 2) == 0) {
                        sb.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                // If updateInfo.a gives null for these options, or no launcher exists, nothing is
                // launched.
                AppUpdateOptions updateOptions = new AppUpdateOptions(1, false);
                if (launcher != null && updateInfo.a(updateOptions) != null && !updateInfo.h) {
                    // Setting h before launching stops a second success callback with the same
                    // info from launching the flow again.
                    updateInfo.h = true;
                    IntentSender intentSender = updateInfo.a(updateOptions).getIntentSender();
                    // The flow's result comes back through the showUpCallback the launcher was
                    // built with, into method a.
                    launcher.a(new IntentSenderRequest(intentSender, null, 0, 0));
                }
            } catch (Exception e) {
                // Any exception from building or launching is only printed, so startup carries on.
                e.printStackTrace();
            }
        }
    }

    @Override // OnCompleteListener
    public final void e(Task task) {
        // A failed token task leaves push_token unchanged, so onStart asks again on the next
        // start.
        if(!task.isSuccessful()) {
            return;
        }
        String token = (String) task.getResult();
        PreferenceReader.putPreference("push_token", token);
    }

    @Override // ActivityResultCallback
    public final void a(Object obj) {
        int resultCode = ((results.ActivityResult) obj).resultCode;
        StartupActivity startupActivity = this.activity;
        // -1 is Activity.RESULT_OK, which goes straight to proceedToApp.
        if(resultCode != -1) {
            // Count declined update prompts and close after the second one
            int cancelCount = Integer.valueOf(PreferenceReader.getPreference("update_cancel_count", "0")) + 1;
            String value = Integer.toString(cancelCount);
            PreferenceReader.putPreference("update_cancel_count", value);
            // The count persists across launches: the first decline stores 1 and returns, the
            // second stores 2 and finishes the activity, and every later decline finishes it as
            // well.
            if(cancelCount <= 1) {
                return;
            }
            startupActivity.finish();
        } else {
            startupActivity.proceedToApp();
        }

    }

    @Override // ResponseListener
    public final void onResponse(JSONObject jsonObject) {
        // Type 4 is the member info reply; any other type, which here means 0, is the showup
        // reply.
        switch(this.type) {
            case 4:
                JSONObject response = jsonObject;
                StartupActivity activity = this.activity;
                try {
                    int resultCode = response.getInt("resultCode");
                    // A positive code saves member_type when present; -1000 shows the server
                    // message and returns without proceedToApp; zero, other negatives or an
                    // unreadable resultCode fall through to proceedToApp.
                    if(resultCode > 0) {
                        try {
                            SettingStore.saveSetting("member_type", response.getString("member_type"));
                        } catch(JSONException ignored) {
                        }
                    } else if(resultCode == -1000) {
                        activity.showMessage(response.getString("resultMessage"));
                        return;
                    }

                } catch(JSONException e) {
                    e.printStackTrace();
                }

                activity.proceedToApp();
                break;
            default:
                JSONObject result = jsonObject;
                StartupActivity activity2 = this.activity;
                try {
                    int resultCode = result.getInt("resultCode");
                    // Both URLs are read before anything is stored, so if either is missing the
                    // JSONException skips the popup and the deferred hand-off together.
                    if(resultCode > 0) {
                        String popupUrl = result.getString("popupUrl");
                        String homeUrl = result.getString("homeUrl");
                        activity2.popupUrl = popupUrl;
                        activity2.showPopup();
                        // Hand the home URL on one second after the popup is shown
                        DeferredRunnable runnable = new DeferredRunnable(this, 13, homeUrl);
                        long delay = 1000;
                        // new Handler() binds to the calling thread's Looper, so the runnable runs
                        // on the thread that delivered this response, 1000 ms later.
                        new Handler().postDelayed(runnable, delay);
                    } else if(resultCode == -1000) {
                        activity2.showMessage(result.getString("resultMessage"));
                    }

                } catch(JSONException e1) {
                    e1.printStackTrace();
                }

        }

    }

    /**
     * Network errors are ignored, so a failed request neither shows a message nor calls
     * proceedToApp.
     */
    @Override  // ResponseListener
    public final void onError(VolleyError error) {
    }
}
