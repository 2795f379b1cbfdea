/*
 * A dialog cancel callback whose only effect is dismissing the dialog, so it holds no state.
 */
package app.fragment;

import android.content.DialogInterface;

/**
 * Cancel listener of the activity's confirm dialog: a cancelled dialog is dismissed and nothing
 * else runs.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public CancelListener(int kind, Object owner) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
