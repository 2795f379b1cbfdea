/*
 * Supplies the options menu for one of two fragments, picked by the constructor's mode: mode 1
 * serves a login screen and every other mode serves a settings screen. onCreateMenu inflates that
 * screen's menu resource. onMenuItemSelected casts the stored fragment to the matching class, then
 * either asks its layoutBinding to navigate up or builds and shows an AlertDialog. OK buttons are
 * handed to an AccountClickListener built from the fragment, a numeric code and the inflated
 * dialog view, so that listener gets the same view the user typed into. Mode and fragment must
 * agree, or the casts throw ClassCastException.
 */
package app.home.handlers;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.MenuProvider;

import app.dialog.AccountClickListener;
import app.fragment.BaseFragment;
import app.notify.AppConfig;

import com.galnerex.casino.ui.LoginFragment;
import com.galnerex.casino.ui.SettingsFragment;
import com.galnerex.casino.R;

public final class MenuHandler implements MenuProvider {
  /**
   * Only 1 is tested explicitly, so any other value, including 0, takes the settings path in both
   * callbacks.
   */
  public final int mode;
  /**
   * Held as the base type and cast per mode in onMenuItemSelected; it must be a LoginFragment for
   * mode 1 and a SettingsFragment for any other mode.
   */
  public final BaseFragment fragment;

  public MenuHandler(int mode, BaseFragment baseFragment) {
    this.mode = mode;
    this.fragment = baseFragment;
  }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        // The menu inflated for a mode must declare the item ids tested for that same mode in
        // onMenuItemSelected, or those branches never fire.
        switch (this.mode) {
            case 1:
                inflater.inflate(R.menu.login_menu, menu);
                return;
            default:
                inflater.inflate(R.menu.settings_menu, menu);
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        int id;
        switch (this.mode) {
            case 1:
                BaseFragment baseFragment = this.fragment;
                int id2 = item.getItemId();
                // In both modes every path returns true, so an unmatched item id is still reported
                // as handled.
                if (id2 == 16908332) {
                    ((LoginFragment) baseFragment).layoutBinding.navigateUp();
                } else if (id2 == R.id.menu_forgot_password) {
                    LoginFragment loginFragment = (LoginFragment) baseFragment;
                    int estimatedMode = LoginFragment.DEFAULT_MODE;
                    AlertDialog.Builder builder = new AlertDialog.Builder(loginFragment.getActivity());
                    builder.setTitle(R.string.forgot_password_title);
                    // Inflated with no parent because the builder's setView becomes its container
                    // once the dialog is created.
                    View view = LayoutInflater.from(loginFragment.getActivity()).inflate(R.layout.dialog_forgot_password, null);
                    TextView labelText = (TextView) view.findViewById(R.id.dialog_label);
                    TextView cellText = (TextView) view.findViewById(R.id.dialog_cell);
                    ((TextView) view.findViewById(R.id.dialog_note)).setVisibility(View.VISIBLE);
                    // The label and the cell both get the same string resource.
                    labelText.setText(R.string.forgot_password_label);
                    cellText.setText(R.string.forgot_password_label);
                    builder.setView(view);
                    // Code 1 and the view holding the fields inflated above go to the listener, so
                    // whatever it does on OK sees this exact view.
                    builder.setPositiveButton(android.R.string.ok, new AccountClickListener(loginFragment, 1, view));
                    // A null listener makes Cancel only dismiss the dialog.
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.create().show();

                } else if (id2 != R.id.menu_info) return true;
                else {
                    LoginFragment loginFragment = (LoginFragment) baseFragment;
                    int n2 = LoginFragment.DEFAULT_MODE;
                    AlertDialog.Builder builder = new AlertDialog.Builder(loginFragment.getActivity());
                    View view = LayoutInflater.from(loginFragment.getActivity()).inflate(R.layout.dialog_info, null);
                    TextView textView = (TextView) view.findViewById(R.id.text_info);
                    TextView textView2 = (TextView) view.findViewById(R.id.text_info_detail);
                    textView.setText(R.string.info_title);
                    // The two string resources are joined directly, with no separator between
                    // them.
                    textView2.setText(loginFragment.getString(R.string.info_text_1) +
                            loginFragment.getString(R.string.info_text_2));
                    builder.setView(view);
                    // The info dialog has a single button, and its null listener only closes the
                    // dialog.
                    builder.setPositiveButton(17039370, null);
                    builder.create().show();
                }
                return true;

            default:
                BaseFragment baseFragment2 = this.fragment;
                id = item.getItemId();
                if (id == 16908332) {
                    ((SettingsFragment) baseFragment2).layoutBinding.navigateUp();
                } else if (id == R.id.menu_change_password) {
                    SettingsFragment s = (SettingsFragment) baseFragment2;
                    int defaultMode = SettingsFragment.DEFAULT_MODE;
                    // AppConfig.clearData runs before the dialog is built, so the data is cleared
                    // even when the user then presses the negative button.
                    AppConfig.clearData(s.getActivity());

                    AlertDialog.Builder b = new AlertDialog.Builder(s.getActivity());
                    b.setTitle(R.string.change_password_title);
                    LayoutInflater li = LayoutInflater.from(s.getActivity());

                    View v = li.inflate(R.layout.dialog_change_password, null);
                    b.setView(v);

                    // Code 2 marks this as the password-change form, and the inflated view is
                    // passed so the listener works on the fields the user filled in.
                    b.setPositiveButton(android.R.string.ok, new AccountClickListener(s, 2, v));
                    b.setNegativeButton(android.R.string.no, null);

                    b.create().show();
                }
                // Reached for every item id in this mode, recognised or not.
                return true;
        }
    }
}
