/*
 * A dialog button handler that dismisses the popup whichever button was pressed, keeping no
 * constructor arguments.
 */
package app.session;

import android.content.DialogInterface;

/**
 * OK button of the showup popup: closes it.
 */
public final class PopupCloseListener implements DialogInterface.OnClickListener {
    public PopupCloseListener(int kind, StartupActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
