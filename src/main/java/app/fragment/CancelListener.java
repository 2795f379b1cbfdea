package app.fragment;

import android.content.DialogInterface;

/**
 * Cancel listener of the activity's confirm dialog: a cancelled dialog is dismissed and nothing
 * else runs.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object owner;

    public CancelListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
