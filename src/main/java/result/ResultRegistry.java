/*
 * Maps each request code to its contract and callback. register hands out codes, launch starts
 * activities under them, and dispatchResult routes the returned data back by code.
 */
package result;

import android.app.Activity;
import android.content.Intent;

import contract.ResultContract;
import launcher.ResultLauncher;

import java.util.HashMap;
import java.util.Map;

/**
 * An activity's registry of result requests: each registration gets a request code, launching
 * starts the contract's intent for a result, and the activity hands returned results back here.
 */
public final class ResultRegistry {
    public final Activity activity;
    private final Map<Integer, ResultContract> contracts = new HashMap<>();
    private final Map<Integer, ResultCallback> callbacks = new HashMap<>();
    /**
     * Codes count up by one from here, so each registration gets a distinct code. Registrations
     * are never removed.
     */
    private int nextRequestCode = 0x10000;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ResultLauncher register(String key, Object owner, ResultContract contract, ResultCallback callback) {
        int requestCode = nextRequestCode++;
        contracts.put(requestCode, contract);
        callbacks.put(requestCode, callback);
        // The launcher is in mode 0, so it calls back into launch with this request code.
        return new ResultLauncher(this, requestCode, contract, 0);
    }

    public void launch(int requestCode, ResultContract contract, Object input) {
        // The contract builds the intent from the input, and the activity reports its result later
        // under the same code.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** True when the request code was registered here and its callback got the parsed result. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // An unknown code returns false without touching anything, leaving the result to other
        // handlers.
        ResultCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        // The contract parses the raw result code and intent before the callback sees them. The
        // data intent may be null.
        callback.onResult(contracts.get(requestCode).parseResult(resultCode, data));
        return true;
    }
}
