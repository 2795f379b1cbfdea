package n0;

import android.content.DialogInterface;

import app.session.StartupActivity;

/**
 * OK button of the showup popup: closes it.
 */
public final class g_2 implements DialogInterface.OnClickListener {
    public g_2(int kind, StartupActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
