/*
 * A two-step contract: build the intent to launch from an input, then turn the returned code and
 * data into a result.
 */
package contract;

import android.content.Context;
import android.content.Intent;

/**
 * Turns an input into the intent to start, and the returned code and data into a result.
 */
public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent data);
}
