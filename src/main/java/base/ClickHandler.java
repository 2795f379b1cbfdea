/*
 * One click listener class for the login screen's buttons, where the mode picks which
 * LoginFragment action runs.
 */
package base;

import android.accounts.AccountManager;
import android.view.View;

import com.galnerex.casino.ui.LoginFragment;

/**
 * Clicks of the login screen: mode 0 logs in, 1 registers, any other mode (the email field) opens
 * the account chooser again.
 */
public final class ClickHandler implements View.OnClickListener {
    public final LoginFragment fragment;
    public final int mode;

    public ClickHandler(LoginFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.onClickLogin(view);
                return;
            case 1:
                fragment.onClickRegister(view);
                return;
            default:
                // Opens the system account chooser limited to Google accounts, with no account
                // preselected. The picked account comes back through accountPicker.
                fragment.accountPicker.launch(AccountManager.newChooseAccountIntent(null, null,
                        new String[]{"com.google"}, null, null, null, null));
        }
    }
}
