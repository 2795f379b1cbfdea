/*
 * Handles JSON replies and Volley errors for the sender screen, with the constructor's mode
 * choosing the handling. Modes 0 and 1 both read resultCode. When it is positive, they save
 * sender_status to SettingStore and fill emailText, nameText and statusView from the reply, then
 * set the input and buttons each in their own way. Any other mode treats the reply as a delete
 * result: on success it clears the shown sender, and it passes a message to the fragment. onError
 * writes the error message to statusView in every mode, and mode 1 also resets the buttons.
 */
package app.home.handlers;

import com.android.volley.VolleyError;

import android.widget.TextView;

import app.dialog.SettingStore;
import app.network.ResponseListener;
import app.notify.AppConfig;

import com.galnerex.baccarat.live.ui.home.SenderFragment;

import org.json.JSONObject;
import com.galnerex.casino.R;

public final class SenderResponseHandler implements ResponseListener {
  /**
   * 0 and 1 select the two status-update paths; every other value takes the delete-result path in
   * both callbacks.
   */
  public final int mode;
  public final SenderFragment fragment;

  public SenderResponseHandler(SenderFragment senderFragment, int mode) {
    this.mode = mode;
    this.fragment = senderFragment;
  }

    @Override
    public final void onResponse(JSONObject object) {
        // Stays empty when sender_status is none of S, R, D, A and M, so statusView is then
        // cleared.
        String text = "";
        switch (this.mode) {
            case 0:
                try {
                    // getInt and getString throw JSONException on a missing or mistyped key, and
                    // the catch then ends the call, leaving the screen as far as it had been
                    // updated.
                    int status = object.getInt("resultCode");
                    // In mode 0, a resultCode of zero or below returns without changing anything.
                    if (status > 0) {
                        String email = object.getString("email");
                        String name = object.getString("nickname");
                        String senderStatus = object.getString("sender_status");
                        // The status is saved before it is mapped to text, so an unrecognised code
                        // is still stored.
                        SettingStore.saveSetting("sender_status", senderStatus);
                        // Each recognised one-letter code maps to its own string resource; for
                        // example "M" shows sender_status_checking, while "X" leaves text empty.
                        if (senderStatus.equals("S")) {
                            text = this.fragment.getString(R.string.sender_status_sent);
                        } else if (senderStatus.equals("R")) {
                            text = this.fragment.getString(R.string.sender_status_rejected);
                        } else if (senderStatus.equals("D")) {
                            text = this.fragment.getString(R.string.sender_status_deleted);
                        } else if (senderStatus.equals("A")) {
                            text = this.fragment.getString(R.string.sender_status_approved);
                        } else if (senderStatus.equals("M")) {
                            text = this.fragment.getString(R.string.sender_status_checking);
                        }
                        this.fragment.binding.emailText.setText(email);
                        this.fragment.binding.nameText.setText(name);
                        ((TextView) this.fragment.binding.statusView).setText(text);
                        // A returned address that fails isValidEmail re-enables entry and sending
                        // and disables delete. A valid address gives the reverse.
                        if (!AppConfig.isValidEmail(email)) {
                            this.fragment.binding.emailInput.setEnabled(true);
                            this.fragment.binding.sendButton.setEnabled(true);
                            this.fragment.binding.deleteButton.setEnabled(false);
                            return;
                        }
                        this.fragment.binding.emailInput.setEnabled(false);
                        this.fragment.binding.sendButton.setEnabled(false);
                        this.fragment.binding.deleteButton.setEnabled(true);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                try {
                    // Mode 1 splits resultCode three ways: positive shows the sender and allows
                    // only delete, zero allows only send and shows the failure message, and
                    // negative allows only send without a message.
                    int status = object.getInt("resultCode");
                    if (status > 0) {
                        String email = object.getString("email");
                        String name = object.getString("nickname");
                        String senderStatus = object.getString("sender_status");
                        SettingStore.saveSetting("sender_status", senderStatus);
                        if (senderStatus.equals("S")) {
                            text = this.fragment.getString(R.string.sender_status_sent);
                        } else if (senderStatus.equals("R")) {
                            text = this.fragment.getString(R.string.sender_status_rejected);
                        } else if (senderStatus.equals("D")) {
                            text = this.fragment.getString(R.string.sender_status_deleted);
                        } else if (senderStatus.equals("A")) {
                            text = this.fragment.getString(R.string.sender_status_approved);
                        } else if (senderStatus.equals("M")) {
                            text = this.fragment.getString(R.string.sender_status_checking);
                        }
                        this.fragment.binding.emailText.setText(email);
                        this.fragment.binding.nameText.setText(name);
                        ((TextView) this.fragment.binding.statusView).setText(text);
                        // Unlike mode 0, this path does not test whether the returned email is
                        // valid and never touches emailInput.
                        this.fragment.binding.sendButton.setEnabled(false);
                        this.fragment.binding.deleteButton.setEnabled(true);
                        return;
                    } else if (status == 0) {
                        this.fragment.binding.sendButton.setEnabled(true);
                        this.fragment.binding.deleteButton.setEnabled(false);
                        this.fragment.showMessage(this.fragment.getString(R.string.sender_request_failed));
                        return;
                    } else {
                        this.fragment.binding.sendButton.setEnabled(true);
                        this.fragment.binding.deleteButton.setEnabled(false);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    int status = object.getInt("resultCode");
                    // A positive delete result clears the shown sender, shows the deleted status
                    // and lets the user send again.
                    if (status > 0) {
                        this.fragment.binding.emailText.setText("");
                        this.fragment.binding.nameText.setText("");
                        ((TextView) this.fragment.binding.statusView).setText(this.fragment.getString(R.string.sender_status_deleted));
                        // This text is a literal rather than a string resource.
                        text = "Success to delete";
                        this.fragment.binding.sendButton.setEnabled(true);
                        this.fragment.binding.deleteButton.setEnabled(false);
                    } else if (status == 0) {
                        // A zero result keeps delete available and blocks send.
                        this.fragment.binding.sendButton.setEnabled(false);
                        this.fragment.binding.deleteButton.setEnabled(true);
                        text = this.fragment.getString(R.string.sender_request_failed);
                    }
                    int defaultMode = SenderFragment.MODE_DEFAULT;
                    // Called for every resultCode that was read; a negative one changes no button
                    // and passes the still-empty text.
                    this.fragment.showMessage(text);
                } catch (Exception e) {
                }
                return;
        }
    }

    @Override
    public final void onError(VolleyError error) {
        // In every mode the Volley error's message is written to statusView.
        switch (this.mode) {
            case 0:
                ((TextView) this.fragment.binding.statusView).setText(error.getMessage());
                return;
            case 1:
                ((TextView) this.fragment.binding.statusView).setText(error.getMessage());
                // Only mode 1 also resets the buttons on error, re-enabling send and disabling
                // delete.
                this.fragment.binding.sendButton.setEnabled(true);
                this.fragment.binding.deleteButton.setEnabled(false);
                return;
            default:
                ((TextView) this.fragment.binding.statusView).setText(error.getMessage());
                return;
        }
    }
}
