/*
 * Handles the server's replies and errors for the login screen's requests, and also the result of
 * an account picker. The mode fixed at construction picks the branch that runs in onResponse and
 * onError. Mode 3 reads login replies and stores the returned nickname. Mode 1 fills the password
 * field from a positive reply. Mode 0 takes a key from the reply and sends a follow-up
 * reset-password request. Any other mode handles registration replies. Replies are JSON objects
 * read through resultCode and resultMessage, and the success paths save email and nickname before
 * calling navigateNext on the fragment.
 */
package app.purchase.ui;

import com.android.volley.VolleyError;

import android.content.ContentResolver;
import android.icu.util.TimeZone;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import app.notify.AppConfig;
import app.dialog.SettingStore;

import com.galnerex.casino.R;
import com.galnerex.casino.ui.LoginFragment;

import codec.MessageEncoder;
import app.network.HttpClientHolder;
import app.network.ResponseListener;
import core.Holder;
import prefs.PreferenceReader;

import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;

import results.ActivityResult;
import result.ResultCallback;

/**
 * Implements both the network listener and the result callback, so the same object can be
 * registered for a request reply or for an activity result; only the entry point that was
 * registered gets called.
 */
public final class LoginCallback implements ResponseListener, ResultCallback
{
    public final LoginFragment fragment;
    /**
     * Selects the branch in onResponse and onError. The values 0, 1 and 3 are matched explicitly,
     * and every other value takes the registration branch.
     */
    public final int        mode;

    public LoginCallback(LoginFragment loginFragment, int i)
    {
        mode = i;
        fragment = loginFragment;
    }

    /**
     * Copies the authAccount extra of a returned intent into the email field. A null result, or a
     * result with null data, leaves the field untouched.
     */
    @Override
    public void onResult(Object obj)
    {
        ActivityResult result = (ActivityResult) obj;
        if(result!=null && result.data!=null)
        {
            String account = result.data.getExtras().getString("authAccount");
            fragment.binding.emailText.setText(account);
        }
    }

    @Override
    public void onResponse(JSONObject resp)
    {
        // Although default is written first, Java matches the case labels before it, so default
        // runs only for modes other than 0, 1 and 3. Its break keeps it from falling through into
        // case 1.
        switch (mode)
        {
            default:
                LoginFragment fragment = this.fragment;
                try
                {
                    // Registration is marked unavailable before the reply is read. The generic
                    // failure, detached and exception paths set it back to true. The -1000, -2 and
                    // -3 branches and the success branch leave it false.
                    SettingStore.saveCanRegister(false);
                    // A detached fragment cannot show dialogs, so in that case only the buttons
                    // and the flag are restored.
                    if (fragment.getActivity() != null && fragment.isAdded())
                    {
                        int result = resp.getInt("resultCode");
                        // The specific codes are tested before the generic <= 0 test; otherwise -2
                        // and -3 would land in the generic failure branch.
                        if (result == -1000)
                        {
                            fragment.showMessage(resp.getString("resultMessage"));
                        }
                        else if (result == -2)
                        {
                            fragment.showMessage(fragment.getString(R.string.app_reg_fail));
                        }
                        else if (result == -3)
                        {
                            fragment.showMessage(fragment.getString(R.string.app_reg_blocked));
                        }
                        else if (result <= 0)
                        {
                            // Any other zero or negative code, such as 0 or -1, re-enables
                            // registration and both buttons. It then shows resultMessage, or
                            // app_reg_fail1 when that message is blank.
                            SettingStore.saveCanRegister(true);
                            fragment.binding.registerButton.setEnabled(true);
                            fragment.binding.loginButton.setEnabled(true);
                            String msg1 = resp.getString("resultMessage");
                            if (msg1 == null || msg1.trim().length() == 0)
                                msg1 = fragment.getString(R.string.app_reg_fail1);
                            fragment.showMessage(msg1);
                        }
                        else
                        {
                            String text = fragment.getString(R.string.app_reg_success);
                            fragment.showTitledMessage(fragment.getString(R.string.app_reg_success_title), text);
                            // The email and nickname that get saved are read from the form fields,
                            // not from the reply.
                            String email = fragment.binding.emailText.getText().toString();
                            String nickname = ((EditText) fragment.binding.nicknameText).getText().toString();
                            PreferenceReader.putPreference("nickname", nickname);
                            SettingStore.saveSetting("email", email);
                            SettingStore.saveSetting("nickname", nickname);
                            // Moves the fragment on only after both settings are written.
                            fragment.layoutBinding.navigateNext();
                        }
                    }
                    else
                    {
                        SettingStore.saveCanRegister(true);
                        fragment.binding.registerButton.setEnabled(true);
                        fragment.binding.loginButton.setEnabled(true);
                    }
                }
                catch (Exception e)
                {
                    // A reply without resultCode or resultMessage makes org.json throw, and the
                    // code lands here along with any other failure. Both buttons come back and
                    // app_invalid_server is shown as a toast.
                    SettingStore.saveCanRegister(true);
                    fragment.binding.registerButton.setEnabled(true);
                    fragment.binding.loginButton.setEnabled(true);
                    e.printStackTrace();
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.app_invalid_server), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                fragment = this.fragment;
                // Unlike the registration and login branches, this attachment check wraps the try,
                // so a detached fragment drops the reply without any message.
                if (fragment.getActivity() != null && fragment.isAdded())
                {
                    try
                    {
                        int code = resp.getInt("resultCode");
                        if (code == -1000)
                        {
                            fragment.showMessage(resp.getString("resultMessage"));
                        }
                        else if (code == -2)
                        {
                            fragment.showMessage(fragment.getString(R.string.app_regen_prohibited));
                        }
                        else if (code == 0)
                        {
                            // Exactly 0 has its own message. Other negatives besides -1000 and -2,
                            // for example -1 or -5, fall through to app_regen_fail.
                            fragment.showMessage(fragment.getString(R.string.app_regen_hadbeen));
                        }
                        else if (code < 0)
                        {
                            fragment.showMessage(fragment.getString(R.string.app_regen_fail));
                        }
                        else if (code > 0)
                        {
                            // A positive code carries the new password in resultMessage, which is
                            // put straight into the password field.
                            String msg2 = resp.getString("resultMessage");
                            ((EditText) fragment.binding.passwordText).setText(msg2);
                        }
                    }
                    catch (Exception e2)
                    {
                        e2.printStackTrace();
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.app_invalid_server), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 0:
                fragment = this.fragment;
                try
                {
                    // The reply's resultMessage becomes the shared MessageEncoder key. The encode
                    // call below uses it, and so do the purchase and payment messages built in
                    // SubscriptionFragment.
                    String token = resp.getString("resultMessage");
                    MessageEncoder.key = token;
                    ContentResolver cr = fragment.getContext().getContentResolver();
                    String androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
                    String timeZone = TimeZone.getDefault().getID();
                    String locale = Locale.getDefault().toString();
                    // The XML is assembled by hand. Only the pendingToken value is escaped through
                    // xmlText; the device id, time zone, locale and resultCode are appended
                    // unchanged.
                    StringBuilder xml = new StringBuilder();
                    xml.append("<com.galnerex.casino.pojo.Member> \n");
                    xml.append("\t<email>");
                    xml.append(xmlText(fragment.pendingToken));
                    xml.append("</email>\n");
                    xml.append("\t\t<androidId>");
                    xml.append(androidId);
                    xml.append("</androidId>\n");
                    xml.append("\t\t<timeZone>");
                    xml.append(timeZone);
                    xml.append("</timeZone>\n");
                    xml.append("\t\t<language>");
                    xml.append(locale);
                    xml.append("</language>\n");
                    xml.append("\t\t<resultCode>");
                    xml.append(AppConfig.resultCode);
                    xml.append("</resultCode>\n");
                    xml.append("</com.galnerex.casino.pojo.Member>");
                    // The payload is encoded with the key just received. It is then sent as the
                    // xmlMessage entry of a sorted TreeMap, next to the unencoded email entry.
                    String encoded = MessageEncoder.encode(xml.toString(), MessageEncoder.key);
                    TreeMap map = new TreeMap();
                    map.put("xmlMessage", encoded);
                    map.put("email", fragment.pendingToken);
                    Holder builder = HttpClientHolder.instance.newRequest();
                    // The reply to this follow-up request goes to the fragment's pickerCallback,
                    // not to this object.
                    builder.callback = fragment.pickerCallback;
                    String path = AppConfig.mobileUrl.concat("/reset/password");
                    builder.send(path, map);
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                }
                // pendingToken is cleared whether the request was sent or an exception was caught,
                // so a later reply cannot reuse it.
                fragment.pendingToken = null;
                break;
            case 3:
                fragment = this.fragment;
                try
                {
                    // Both buttons are re-enabled before anything else, so after any login reply
                    // they are usable again, even when the fragment is detached.
                    fragment.binding.loginButton.setEnabled(true);
                    fragment.binding.registerButton.setEnabled(true);
                    if (fragment.getActivity() != null && fragment.isAdded())
                    {
                        int i3 = resp.getInt("resultCode");
                        // A positive code means success. The email comes from the form, while the
                        // nickname comes from the reply and is written to both stores.
                        if (i3 > 0)
                        {
                            String email1 = fragment.binding.emailText.getText().toString();
                            String nickname = resp.getString("nickname");
                            SettingStore.saveSetting("email", email1);
                            SettingStore.saveSetting("nickname", nickname);
                            PreferenceReader.putPreference("nickname", nickname);
                            // member_type is optional. org.json throws when the field is absent,
                            // and the empty catch then skips saving it while navigation still goes
                            // ahead.
                            try
                            {
                                String type = resp.getString("member_type");
                                SettingStore.saveSetting("member_type", type);
                            }
                            catch (Exception e) {}
                            fragment.layoutBinding.navigateNext();
                            // Leaves the switch at once, skipping the failure dialog below.
                            break;
                        }
                        else
                        {
                            // Starts out empty, so a code with no branch here, for example -4,
                            // shows the failure title over empty text.
                            String s21 = "";
                            if (i3 == 0)
                            {
                                s21 = fragment.getString(R.string.app_login_noname);
                            }
                            else if (i3 == -1)
                            {
                                s21 = fragment.getString(R.string.app_login_nopass);
                            }
                            else if (i3 == -2)
                            {
                                s21 = fragment.getString(R.string.app_login_fail);
                            }
                            else if (i3 == -3)
                            {
                                String s22 = resp.getString("resultMessage");
                                // A blank resultMessage counts as 0. Otherwise the text is parsed
                                // and fills the app_login_blocked format; for example, "15" passes
                                // 15L. Text that is not a number throws NumberFormatException,
                                // which the catch below turns into the server error toast.
                                long lockTime = Long.parseLong((s22 == null || s22.trim().length() == 0) ? "0" : s22);
                                String text = fragment.getResources().getString(R.string.app_login_blocked, new Object[]{lockTime});
                                s21 = text;
                            }
                            else if (i3 == -1000)
                            {
                                s21 = resp.getString("resultMessage");
                            }
                            String alt = fragment.getString(R.string.app_reg_fail_title);
                            fragment.showTitledMessage(alt, s21);
                        }
                    }
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.app_invalid_server), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onError(VolleyError error)
    {
        // Every mode shows app_reg_fail2. Mode 3 and the default mode also re-enable both buttons,
        // while modes 0 and 1 leave the buttons as they are.
        switch(mode)
        {
            case 0:
                fragment.showMessage(fragment.getString(R.string.app_reg_fail2));
                break;
            case 1:
                fragment.showMessage(fragment.getString(R.string.app_reg_fail2));
                break;
            case 3:
                fragment.binding.loginButton.setEnabled(true);
                fragment.binding.registerButton.setEnabled(true);
                fragment.showMessage(fragment.getString(R.string.app_reg_fail2));
                break;
            default:
                fragment.binding.registerButton.setEnabled(true);
                fragment.binding.loginButton.setEnabled(true);
                fragment.showMessage(fragment.getString(R.string.app_reg_fail2));
        }
    }

    /**
     * Escapes characters such as &, < and quotes with htmlEncode. A null value passes through, and
     * StringBuilder.append then writes it as the text "null".
     */
    private static String xmlText(String value)
    {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
