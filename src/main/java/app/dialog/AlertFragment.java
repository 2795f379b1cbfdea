/*
 * Gives fragments that extend it two helpers that each show a one-button alert dialog with the
 * launcher icon. One uses the platform's default alert title and the other a caller-supplied
 * title. Both build against requireContext, so they must only be called while the fragment is
 * attached.
 */
package app.dialog;

import android.app.AlertDialog;

import app.fragment.BaseFragment;
import com.galnerex.casino.R;

public class AlertFragment extends BaseFragment {

  //region Dialogs

  public final void showMessage(String message) {

    var builder = new AlertDialog.Builder(requireContext());
    builder.setIcon(R.mipmap.ic_launcher_round);
    builder.setTitle(android.R.string.dialog_alert_title);

    builder.setMessage(message);
    builder.setPositiveButton(android.R.string.ok, null);
    builder.create().show();
  }


  public final void showTitledMessage(String title, String message) {

    var builder = new AlertDialog.Builder(requireContext());
    builder.setIcon(R.mipmap.ic_launcher_round);
    builder.setTitle(title);

    builder.setMessage(message);
    builder.setPositiveButton(android.R.string.ok, null);
    builder.create().show();
  }

  //endregion
}
