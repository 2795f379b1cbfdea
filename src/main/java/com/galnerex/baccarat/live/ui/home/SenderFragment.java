/*
 * Shows the screen for adding or removing a sender and checks on resume whether the user may use
 * it. onCreateView inflates fragment_sender and checks every required view before building
 * SenderBinding; onViewCreated then attaches the click handlers. onResume chooses among messages
 * about not being signed in, a blocked account, or a request to the server's sender info endpoint.
 * The handler fields are built once per fragment, each pairing it with its own int, so the same
 * instances are reused across view recreations.
 */
package com.galnerex.baccarat.live.ui.home;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.purchase.ui.BaseDrawerFragment;

import com.galnerex.baccarat.live.R;

import core.Holder;

import databinding.SenderBinding;

import app.dialog.SettingStore;

import app.home.handlers.SenderClickHandler;
import app.home.handlers.SenderDeleteTask;
import app.home.handlers.SenderResponseHandler;

import java.util.TreeMap;
import signin.GoogleAccountCheck;

import app.network.HttpClientHolder;

import app.notify.AppConfig;

public class SenderFragment extends BaseDrawerFragment {

    public static final int MODE_DEFAULT =  0;
    public SenderBinding binding;
    /**
     * Each handler class appears more than once here; the instances differ only by the int passed
     * alongside this.
     */
    public final SenderClickHandler addClickListener =
            new SenderClickHandler(this, 0);
    public final SenderClickHandler removeClickListener =
            new SenderClickHandler(this, 1);
    public final SenderResponseHandler responseHandler =
            new SenderResponseHandler(this, 0);
    public final SenderResponseHandler errorHandler =
            new SenderResponseHandler(this, 1);
    public final SenderDeleteTask emailWatcher =
            new SenderDeleteTask(this, 0);
    public final SenderDeleteTask nameWatcher =
            new SenderDeleteTask(this,1);
    public final SenderResponseHandler statusHandler =
            new SenderResponseHandler(this,2);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // missingId is moved to the next ID before each lookup, so the exception names the first
        // absent view. For example, if sender_label3 is missing, sender_label1 and sender_label2
        // pass, and the message names sender_label3.
        View view = inflater.inflate(R.layout.fragment_sender, container, false);
        int missingId = R.id.sender_add_button;
        Button firstButton = (Button) ViewBindings.findChildViewById(view, R.id.sender_add_button);
        if (firstButton != null) {
            missingId = R.id.sender_delete_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.sender_delete_button);
            if (secondButton != null) {
                missingId = R.id.sender_email_input;
                EditText input = (EditText) ViewBindings.findChildViewById(view, R.id.sender_email_input);
                if (input != null) {
                    missingId = R.id.sender_label1;
                    // The five sender_label views are checked only for presence; they are not
                    // stored in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.sender_label1) != null) {
                        missingId = R.id.sender_label2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.sender_label2) != null) {
                            missingId = R.id.sender_label3;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.sender_label3) != null) {
                                missingId = R.id.sender_label4;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.sender_label4) != null) {
                                    missingId = R.id.sender_email_text;
                                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, R.id.sender_email_text);
                                    if (firstLabel != null) {
                                        missingId = R.id.sender_label5;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.sender_label5) != null) {
                                            missingId = R.id.sender_name_text;
                                            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, R.id.sender_name_text);
                                            if (secondLabel != null) {
                                                missingId = R.id.sender_message_text;
                                                TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, R.id.sender_message_text);
                                                if (thirdLabel != null) {
                                                    missingId = R.id.sender_status_text;
                                                    TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.sender_status_text);
                                                    if (fourthLabel != null) {
                                                        missingId = R.id.sender_info_text;
                                                        TextView fifthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.sender_info_text);
                                                        if (fifthLabel != null) {
                                                            // The root must be a LinearLayout; the binding keeps
                                                            // it, both buttons, the email input and the five
                                                            // remaining TextViews.
                                                            LinearLayout root = (LinearLayout) view;
                                                            binding = new SenderBinding(root, firstButton, secondButton, input,
                                                                    firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * There are three outcomes. With no stored email, not_signed_in is shown. With an email but a
     * failing GoogleAccountCheck.hasGoogleAccount() check, not_signed_in_google is shown. Otherwise either the blocked message
     * appears or a server request goes out.
     */
    @Override
    public void onResume(){
        super.onResume();
        int msg;

        // prepare layout
        if(SettingStore.getSettingOrDefault("email", null) != null) {

            if (GoogleAccountCheck.hasGoogleAccount()) {
                try {
                    // The null check above ensures an email is stored, so the empty default is not
                    // used here.
                    String email = SettingStore.getSettingOrDefault("email", "");
                    if(AppConfig.isBlocked(email)) {
                        // A blocked email stops here with the message shown both through
                        // showMessage and in messageText, and no request is made.
                        showMessage(getString(R.string.web_access_blocked));
                        binding.messageText.setText(getString(R.string.web_access_blocked));
                        return;
                    }
                    String mt = SettingStore.getSettingOrDefault("member_type", "");
                    // Member types B, F and J send nothing. Any other value, including the empty
                    // default when none is stored, posts the email to the sender info endpoint
                    // with responseHandler as callback.
                    if (!mt.equals("B") && !mt.equals("F") && !mt.equals("J")) {
                        // TreeMap keeps parameters sorted by key; here there is only the email.
                        TreeMap<String, String> params = new TreeMap<>();
                        params.put("email", email);
                        Holder request = HttpClientHolder.instance.newRequest();
                        request.callback = responseHandler;
                        request.send(AppConfig.mobileUrl.concat("/sender/info"), params);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            // Reached only when an email is stored but GoogleAccountCheck.hasGoogleAccount returns
            // false.
            msg = R.string.not_signed_in_google;
        }
        else
            msg = R.string.not_signed_in;

        showMessage(getString(msg));
        binding.messageText.setText(getString(msg));
    }

    /**
     * Runs after onCreateView has returned, so binding is already set when the buttons are wired.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // init messages
        initMessages();

        // init buttons
        binding.sendButton.setOnClickListener(addClickListener);
        binding.deleteButton.setOnClickListener(removeClickListener);

        // titleView comes from BaseDrawerFragment and must be set before this runs.
        titleView.setText("Add/Remove a sender");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
