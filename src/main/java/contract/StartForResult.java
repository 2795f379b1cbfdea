/*
 * A pass-through contract: the input must already be an Intent, and the result keeps both the code
 * and the data unchanged.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import results.ActivityResult;

/**
 * Starts the given intent as is and hands back the returned code and data.
 */
public final class StartForResult extends ResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        // Any input that is not an Intent fails with a ClassCastException.
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
