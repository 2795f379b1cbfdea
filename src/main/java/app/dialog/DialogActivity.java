/*
 * Base activity that shows alert dialogs with itself as the context. It offers a plain message
 * with an OK button, and a confirmation whose OK button runs the given ConfirmAction through an
 * AccountClickListener in mode 0. Cancelling the confirmation is routed to a CancelListener in
 * mode 1.
 */
package app.dialog;

import android.app.AlertDialog;
import android.os.Bundle;

import app.fragment.CancelListener;
import base.BaseActivity;
import com.galnerex.casino.R;
import task.ConfirmAction;

public abstract class DialogActivity extends BaseActivity {

  //region Dialogs

  public final void showMessage(String message) {

    var builder = new AlertDialog.Builder(this);
    builder.setIcon(R.mipmap.ic_launcher_round);
    builder.setTitle(android.R.string.dialog_alert_title);

    builder.setMessage(message);
    builder.setPositiveButton(android.R.string.ok, null);
    builder.create().show();
  }

  public final void showConfirm(String message, ConfirmAction callback) {

    var builder = new AlertDialog.Builder(this);
    builder.setIcon(R.mipmap.ic_launcher_round);
    builder.setTitle(android.R.string.dialog_alert_title);

    builder.setMessage(message);
    // Mode 0 makes the listener cast its payload to Runnable and run it, so the ConfirmAction
    // passed in must be a Runnable.
    builder.setPositiveButton(android.R.string.ok, new AccountClickListener(this, 0, callback));
    builder.setOnCancelListener(new CancelListener(1, this));
    builder.create().show();
  }

  //endregion

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }
}
