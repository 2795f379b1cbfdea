/*
 * Handles clicks on the sender screen: mode 0 checks and submits a sender request, and any other
 * mode asks for confirmation before a delete. The submit path checks, in order, that an email is
 * stored in SettingStore, that SessionUtil reports a valid session and that the address typed into
 * emailInput passes AppConfig.isValidEmail. A failed check shows a message, and the outer failures
 * also write it to statusView. The request then carries an XML member record built from the stored
 * email, device identifiers, time zone, locale, AppConfig.resultCode, the push token and the typed
 * address. That record is encoded with MessageEncoder and sent with the stored email to the
 * "/sender/request" path of AppConfig.mobileUrl, with the reply routed to the fragment's
 * errorHandler.
 */
package app.home.handlers;

import android.app.AlertDialog;
import android.icu.util.TimeZone;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import codec.MessageEncoder;
import app.dialog.RunnableClickListener;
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

public final class SenderClickHandler implements View.OnClickListener {
  /**
   * 0 selects the send-request path; every other value shows the delete confirmation.
   */
  public final int mode;
  public final SenderFragment fragment;

  public SenderClickHandler(SenderFragment senderFragment, int mode) {
    this.mode = mode;
    this.fragment = senderFragment;
  }

    // Escapes user input before it is placed inside the XML message.
    private static String escapeXml(String value) {
        // The ampersand is replaced first. Otherwise the entities made by the later replacements
        // would be escaped again, and "<" would become "&amp;lt;" instead of "&lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SenderFragment senderFragment = this.fragment;
                // The stored email is read with a null default, so only a missing setting counts
                // as not logged in here; an empty stored value passes and is caught later by the
                // trim check.
                if (SettingStore.getSettingOrDefault("email", (String) null) == null) {
                    senderFragment.showMessage(senderFragment.getString(R.string.sender_not_logged_in));
                    ((TextView) senderFragment.binding.statusView).setText(senderFragment.getString(R.string.sender_not_logged_in));
                } else if (SessionUtil.isSessionValid()) {
                    // This is the typed address, taken from the input field and separate from the
                    // stored account email used in the XML below.
                    String emailValue = senderFragment.binding.emailInput.getText().toString();
                    if (!AppConfig.isValidEmail(emailValue)) {
                        senderFragment.showMessage(senderFragment.getString(R.string.sender_invalid_email));
                        ((TextView) senderFragment.binding.statusView).setText(senderFragment.getString(R.string.sender_invalid_email));
                        return;
                    }
                    // The stored-email and session checks are repeated here; failures at this
                    // inner level only call showMessage, while the outer failures also write to
                    // statusView.
                    String userEmail = SettingStore.getSettingOrDefault("email", (String) null);
                    if (userEmail == null) {
                        senderFragment.showMessage(senderFragment.getString(R.string.sender_not_logged_in));
                        return;
                    }
                    if (!SessionUtil.isSessionValid()) {
                        senderFragment.showMessage(senderFragment.getString(2131951847));
                        return;
                    }
                    try {
                        // Read again with an empty default; a blank or whitespace-only value sends
                        // nothing and shows the request-failed message below.
                        String email = SettingStore.getSettingOrDefault("email", "");
                        if (email != null && email.trim().length() != 0) {
                            // TreeMap keeps the parameters sorted by key, so "email" comes before
                            // "xmlMessage" whenever the map is iterated.
                            TreeMap query = new TreeMap();
                            String memberType = SettingStore.getSettingOrDefault("member_type", "");
                            // members of type B, F or J send no request
                            if (!memberType.equals("B")) {
                                if (!memberType.equals("F")) {
                                    if (!memberType.equals("J")) {
                                        // Send is disabled before the request is built, and
                                        // nothing in this method enables it again, including when
                                        // the catch below swallows an exception.
                                        senderFragment.binding.sendButton.setEnabled(false);
                                        // The "android_id" value comes from Settings.Secure
                                        // through the activity's content resolver; a null activity
                                        // would throw here, and that exception is swallowed by the
                                        // catch.
                                        String androidId = Settings.Secure.getString(senderFragment.getActivity().getContentResolver(), "android_id");
                                        TimeZone timeZone = TimeZone.getDefault();
                                        String language = Locale.getDefault().toString();
                                        String pushKey = PreferenceReader.getPreference("push_token", "");
                                        // Only the typed address goes through escapeXml. The
                                        // stored email, device values and push token are inserted
                                        // as they are, and the whole XML text is encoded with
                                        // MessageEncoder.key before it is sent.
                                        query.put("xmlMessage", MessageEncoder.encode(
                                                "<com.galnerex.casino.pojo.BaccaratMember> \n\t<email>" + email + "</email>\n\t\t" +
                                                        "<androidId>" + androidId + "</androidId>\n\t\t" +
                                                        "<timeZone>" + timeZone.getID() + "</timeZone>\n\t\t" +
                                                        "<language>" + language + "</language>\n\t\t" +
                                                        "<resultCode>" + AppConfig.resultCode + "</resultCode>\n\t\t" +
                                                        "<pushKey>" + pushKey + "</pushKey>\n\t\t" +
                                                        "<baccaratSender>" + "\t\t" +
                                                        "<email>" + escapeXml(emailValue) + "</email>\n\t\t" +
                                                        "</baccaratSender>" + "</com.galnerex.casino.pojo.BaccaratMember>", MessageEncoder.key
                                                ));
                                        // The plain stored email is also sent as its own parameter
                                        // next to the encoded XML.
                                        query.put("email", email);
                                        // Setting callback before send routes the server reply for
                                        // this request to the fragment's errorHandler.
                                        Holder requestBuilder = HttpClientHolder.instance.newRequest();
                                        requestBuilder.callback = senderFragment.errorHandler;
                                        requestBuilder.send(AppConfig.mobileUrl.concat("/sender/request"), query);
                                    }
                                }
                            }
                            // Member types B, F and J reach this return with no request, no
                            // message and the send button still enabled.
                            return;
                        }
                        senderFragment.showMessage(senderFragment.getString(R.string.sender_request_failed));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    // Reached when an email is stored but the session is not valid; the same
                    // message is shown and written to statusView.
                    senderFragment.showMessage(senderFragment.getString(2131951847));
                    ((TextView) senderFragment.binding.statusView).setText(senderFragment.getString(2131951847));
                }
                return;

            default:
                SenderFragment fragment2 = this.fragment;
                // The confirmation text is a fixed string resource, and both buttons run tasks the
                // fragment already holds.
                String deleteString = fragment2.getString(R.string.sender_delete_confirm);
                SenderDeleteTask deleteTask = fragment2.emailWatcher;
                SenderDeleteTask deleteTask2 = fragment2.nameWatcher;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment2.getActivity());
                builder.setIcon(R.drawable.ic_delete);
                builder.setTitle(R.string.sender_delete_title);
                builder.setMessage(deleteString);
                // OK wraps the fragment's emailWatcher with code 0, and the negative button below
                // wraps nameWatcher with code 1.
                builder.setPositiveButton(android.R.string.ok, new RunnableClickListener(deleteTask, 0));
                builder.setNegativeButton(android.R.string.no, new RunnableClickListener(deleteTask2, 1));
                builder.create().show();
                return;
        }
    }
}
