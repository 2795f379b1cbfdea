// Stand-in for the Google sign-in check: it only looks for a Google account on the device.
package signin;

import android.accounts.AccountManager;

import com.galnerex.casino.android.BaseApplication;

public final class GoogleAccountCheck {

    /** True when the device holds at least one Google account. */
    public static boolean hasGoogleAccount() {
        return AccountManager.get(BaseApplication.instance).getAccountsByType("com.google").length > 0;
    }
}
