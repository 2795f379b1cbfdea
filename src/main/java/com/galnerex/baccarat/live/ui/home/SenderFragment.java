package com.galnerex.baccarat.live.ui.home;

import H0.G_2;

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

import app.network.HttpClientHolder;

import app.notify.AppConfig;

/**
 * Screen for adding and removing a sender. It binds its views, reports the sign-in state on
 * resume, and asks the server for sender info.
 */
public class SenderFragment extends BaseDrawerFragment {

    public static final int MODE_DEFAULT =  0;
    public SenderBinding binding;
    /**
     * The listeners are final fields created once per fragment, so they are reused each time the
     * view is recreated.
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
        // The view is not attached here. The fragment attaches it after this method returns.
        View view = inflater.inflate(2131492921, container, false);
        // missingId is updated before each lookup, and the nesting stops at the first null, so the
        // exception names exactly that view. Some TextViews are only checked for presence and are
        // not passed to the binding.
        int missingId = 2131296366;
        Button firstButton = (Button) G_2.j(view, 2131296366);
        if (firstButton != null) {
            missingId = 2131296372;
            Button secondButton = (Button) G_2.j(view, 2131296372);
            if (secondButton != null) {
                missingId = 2131296454;
                EditText input = (EditText) G_2.j(view, 2131296454);
                if (input != null) {
                    missingId = 2131296820;
                    if ((TextView) G_2.j(view, 2131296820) != null) {
                        missingId = 2131296821;
                        if ((TextView) G_2.j(view, 2131296821) != null) {
                            missingId = 2131296822;
                            if ((TextView) G_2.j(view, 2131296822) != null) {
                                missingId = 2131296823;
                                if ((TextView) G_2.j(view, 2131296823) != null) {
                                    missingId = 2131296824;
                                    TextView firstLabel = (TextView) G_2.j(view, 2131296824);
                                    if (firstLabel != null) {
                                        missingId = 2131296825;
                                        if ((TextView) G_2.j(view, 2131296825) != null) {
                                            missingId = 2131296829;
                                            TextView secondLabel = (TextView) G_2.j(view, 2131296829);
                                            if (secondLabel != null) {
                                                missingId = 2131296879;
                                                TextView thirdLabel = (TextView) G_2.j(view, 2131296879);
                                                if (thirdLabel != null) {
                                                    missingId = 2131296880;
                                                    TextView fourthLabel = (TextView) G_2.j(view, 2131296880);
                                                    if (fourthLabel != null) {
                                                        missingId = 2131296881;
                                                        TextView fifthLabel = (TextView) G_2.j(view, 2131296881);
                                                        if (fifthLabel != null) {
                                                            // The layout root must be a LinearLayout.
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
     * failing f.b_2.b() check, not_signed_in_google is shown. Otherwise either the blocked message
     * appears or a server request goes out.
     */
    @Override
    public void onResume(){
        super.onResume();
        int msg;

        // prepare layout
        if(SettingStore.getSettingOrDefault("email", null) != null) {

            if (f.b_2.b()) {
                try {
                    String email = SettingStore.getSettingOrDefault("email", "");
                    // A blocked email shows its message and returns before any request is sent.
                    if(AppConfig.isBlocked(email)) {
                        showMessage(getString(R.string.web_access_blocked));
                        binding.messageText.setText(getString(R.string.web_access_blocked));
                        return;
                    }
                    String mt = SettingStore.getSettingOrDefault("member_type", "");
                    // Member types B, F and J send no request. Any other value, including the
                    // empty default, does.
                    if (!mt.equals("B") && !mt.equals("F") && !mt.equals("J")) {
                        TreeMap<String, String> params = new TreeMap<>();
                        params.put("email", email);
                        Holder request = HttpClientHolder.instance.newRequest();
                        request.callback = responseHandler;
                        request.send(AppConfig.mobileUrl.concat("/sender/info"), params);
                    }
                    // Returning here keeps the sign-in message below from overwriting the screen
                    // after a request.
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            msg = R.string.not_signed_in_google;
        }
        else
            msg = R.string.not_signed_in;

        // The message is both shown and written into the layout's message text.
        showMessage(getString(msg));
        binding.messageText.setText(getString(msg));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // init messages
        initMessages();

        // init buttons
        binding.sendButton.setOnClickListener(addClickListener);
        // binding is assigned in onCreateView, which runs before this method.
        binding.deleteButton.setOnClickListener(removeClickListener);

        titleView.setText("Add/Remove a sender");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
