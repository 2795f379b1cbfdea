/*
 * An immutable pair of an activity's result code and its data intent.
 */
package results;

import android.content.Intent;

/**
 * The result code and data intent an activity returned.
 */
public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
