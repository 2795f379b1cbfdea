/*
 * Runs the sender delete request for the sender screen. Only mode 0 does anything; any other mode
 * returns without effect. Mode 0 checks for a stored email, a valid session, a non-blank email and
 * a member type other than B, F or J, and then disables both the send and delete buttons. It then
 * builds the member XML, encodes it with MessageEncoder and sends it with the stored email to
 * "/sender/delete" on AppConfig.mobileUrl, routing the reply to the fragment's statusHandler.
 */
package app.home.handlers;

import android.icu.util.TimeZone;
import android.provider.Settings;

import codec.MessageEncoder;
import app.dialog.SettingStore;
import app.network.HttpClientHolder;
import app.notify.AppConfig;
import prefs.PreferenceReader;
import core.Holder;
import app.session.SessionUtil;

import com.galnerex.baccarat.live.ui.home.SenderFragment;

import java.util.Locale;
import java.util.TreeMap;
import com.galnerex.casino.R;

public final class SenderDeleteTask implements Runnable {
  /**
   * Only 0 is acted on; with any other value run() is a no-op.
   */
  public final int mode;
  public final SenderFragment fragment;

  public SenderDeleteTask(SenderFragment senderFragment, int mode) {
    this.mode = mode;
    this.fragment = senderFragment;
  }

    @Override
    public final void run() {
        if (this.mode == 0) {
            SenderFragment senderFragment = this.fragment;
            // The null default means only a missing setting counts as not logged in; an empty
            // stored value passes and is caught by the trim check below.
            String storedEmail = SettingStore.getSettingOrDefault("email", (String) null);
            if (storedEmail == null) {
                senderFragment.showMessage(senderFragment.getString(R.string.sender_not_logged_in));
                return;
            }
            if (SessionUtil.isSessionValid()) {
                // Exceptions while building or sending are swallowed with no message, and any
                // buttons already disabled stay disabled.
                try {
                    // A second read with an empty default; a blank value shows the request-failed
                    // message instead of sending.
                    String userEmail = SettingStore.getSettingOrDefault("email", "");
                    if (userEmail != null && userEmail.trim().length() != 0) {
                        TreeMap query = new TreeMap();
                        // Types B, F and J fall through with no request, no message and both
                        // buttons left as they were.
                        String memberType = SettingStore.getSettingOrDefault("member_type", "");
                        // members of type B, F or J send no request
                        if (!memberType.equals("B")) {
                            if (!memberType.equals("F")) {
                                if (!memberType.equals("J")) {
                                    // Both buttons are turned off before sending, and this method
                                    // never turns them back on.
                                    senderFragment.binding.sendButton.setEnabled(false);
                                    senderFragment.binding.deleteButton.setEnabled(false);
                                    String androidId = Settings.Secure.getString(senderFragment.getActivity().getContentResolver(), "android_id");
                                    TimeZone timeZone = TimeZone.getDefault();
                                    String language = Locale.getDefault().toString();
                                    String pushKey = PreferenceReader.getPreference("push_token", "");
                                    // This is the same member XML as the send request, but without
                                    // the baccaratSender block. It is encoded with
                                    // MessageEncoder.key.
                                    String message = MessageEncoder.encode(
                                            "<com.galnerex.casino.pojo.BaccaratMember> \n\t<email>" + userEmail + "</email>\n\t\t" +
                                            "<androidId>" + androidId + "</androidId>\n\t\t" +
                                            "<timeZone>" + timeZone.getID() + "</timeZone>\n\t\t" +
                                            "<language>" + language + "</language>\n\t\t" +
                                            "<resultCode>" + AppConfig.resultCode + "</resultCode>\n\t\t" +
                                            "<pushKey>" + pushKey + "</pushKey>\n" +
                                            "</com.galnerex.casino.pojo.BaccaratMember>", MessageEncoder.key);
                                    query.put("xmlMessage", message);
                                    query.put("email", userEmail);
                                    Holder requestBuilder = HttpClientHolder.instance.newRequest();
                                    // The reply goes to statusHandler, whereas the send request in
                                    // SenderClickHandler uses errorHandler, so the two requests
                                    // report to different callbacks.
                                    requestBuilder.callback = senderFragment.statusHandler;
                                    requestBuilder.send(AppConfig.mobileUrl.concat("/sender/delete"), query);
                                }
                            }
                        }
                    } else {
                        senderFragment.showMessage(senderFragment.getString(R.string.sender_request_failed));
                    }
                } catch (Exception e) {
                }
            } else {
                // With an email stored but an invalid session, only a message is shown; unlike the
                // click handler, statusView is not updated.
                senderFragment.showMessage(senderFragment.getString(2131951847));
            }
        }
    }
}
