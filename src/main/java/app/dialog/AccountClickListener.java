/*
 * Handles a dialog button click in one of three ways, chosen by mode. Mode 0 runs a Runnable
 * payload. Mode 1 reads an email field from a payload view and, for a LoginFragment target, posts
 * it to the /key endpoint. Any other mode reads two password fields and, for a SettingsFragment
 * target, posts an encoded member XML to /change/password. The target and payload are cast
 * differently in each mode, so callers must pair each mode with the matching fragment and with a
 * view or Runnable. Requests go through HttpClientHolder with the fragment's own callback
 * attached, so replies are handled by the fragment rather than here.
 */
package app.dialog;

import android.content.DialogInterface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.notify.AppConfig;
import com.galnerex.casino.R;
import com.galnerex.casino.ui.LoginFragment;
import com.galnerex.casino.ui.SettingsFragment;

import codec.MessageEncoder;
import app.network.HttpClientHolder;

import java.util.TreeMap;
import java.util.regex.Pattern;

public final class AccountClickListener implements DialogInterface.OnClickListener {

  /**
   * Selects the branch taken in onClick: 0, 1, or any other value for the password change.
   */
  public final int mode;
  public final Object target;
  public final Object payload;

  public AccountClickListener(Object target, int mode, Object payload) {


    this.mode = mode;
    this.target = target;
    this.payload = payload;
  }


  @Override
  public void onClick(DialogInterface dialog, int which) {

    final var args = this.payload;
    final var self = this.target;

    switch (this.mode) {
      case 0 -> {

        // A null payload is skipped, so mode 0 with no callback does nothing on click.
        var callback = (Runnable) args;
        //noinspection ConstantConditions
        if (callback != null) callback.run();
      }
      case 1 -> {
        // ^:-: Collect the email address

        final var textEmail = ((EditText) ((View) args).findViewById(R.id.editFieldEmail)).getText().toString();

        var valid = false;
        if (textEmail != null && textEmail.trim().length() != 0) {
          final var pattern = Pattern.compile("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?", Pattern.CASE_INSENSITIVE);
          valid = pattern.matcher(textEmail).matches();
        }

        // ^:-: Check email
        if (valid) {

          final var fragment = (LoginFragment) ((Object) self);
          fragment.pendingToken = textEmail;

          // A TreeMap keeps the request parameters sorted by name.
          var args3 = new TreeMap<String, Object>();
          args3.put("email", textEmail);

          var callback = fragment.permissionCallback;
          var builder = HttpClientHolder.instance.newRequest();
          builder.callback = callback;
          builder.send(AppConfig.mobileUrl.concat("/key"), args3);
        } else {
          Toast.makeText(((LoginFragment) self).getContext(), com.galnerex.casino.R.string.msg_enter_valid_email, Toast.LENGTH_SHORT).show();
        }
      }
      default -> {
        // ^:-: Collect the new password and its confirmation
        var args2 = (View) args;
        final var textNewPassword = ((EditText) (args2.findViewById(R.id.editFieldNewPassword))).getText().toString();
        final var textConfirmPassword = ((EditText) (args2.findViewById(R.id.editFieldConfirmPassword))).getText().toString();

        // Both entries need at least three characters after trimming, so " ab " trims to length 2
        // and is rejected. The equality check below compares the untrimmed text, so "abc" and "abc
        // " count as a mismatch.
        if ((textNewPassword == null || textNewPassword.trim().length() < 3) || (textConfirmPassword == null || textConfirmPassword.trim().length() < 3)) {
          ((SettingsFragment) self).showMessage(((SettingsFragment) self).getString(com.galnerex.casino.R.string.msg_enter_password_length));
        } else if (!textNewPassword.equals(textConfirmPassword)) {

          ((SettingsFragment) self).showMessage(((SettingsFragment) self).getString(com.galnerex.casino.R.string.msg_password_mismatch));
        } else {

          final var fragment = (SettingsFragment) self;
          // Stored on the fragment and read back below as the password placed in the XML.
          fragment.pendingKey = textNewPassword;

          // Any exception while building or sending shows an error message instead of propagating,
          // including the IllegalStateException that requireContext throws for a detached
          // fragment.
          try {
            // The email falls back to an empty string when no setting is saved or the saved one is
            // blank.
            final var textEmail = SettingStore.getSettingOrDefault("email", "");
            final var ANDROID_ID = Settings.Secure.getString(fragment.requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // Values are escaped so that they cannot break the XML structure
            final var xmlMessage = MessageEncoder.encode("<com.galnerex.casino.pojo.Member> \n" + "\t<email>" + TextUtils.htmlEncode(textEmail) + "</email>\n" + "\t<password>" + TextUtils.htmlEncode(fragment.pendingKey) + "</password>\n" + "\t\t<androidId>" + ANDROID_ID + "</androidId>\n" + "</com.galnerex.casino.pojo.Member>", MessageEncoder.key);

            var args3 = new TreeMap<String, Object>();
            args3.put("xmlMessage", xmlMessage);
            args3.put("email", textEmail);

            var callback = fragment.screenCallback;
            var builder = HttpClientHolder.instance.newRequest();
            builder.callback = callback;
            builder.send(AppConfig.mobileUrl.concat("/change/password"), args3);
          } catch (Exception ex) {

            ((SettingsFragment) self).showMessage(((SettingsFragment) self).getString(R.string.face_recognize_error));
          }
        }
      }
    }
  }
}
