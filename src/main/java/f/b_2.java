package f;

import android.accounts.AccountManager;

import com.galnerex.casino.android.BaseApplication;

import util.DateUtil;

/**
 * The drawer's validity text, and b(): a stand-in for the Google sign-in check that only looks for
 * a Google account on the device.
 */
public final class b_2 {

    /** An app date (yyyyMMddHHmmss) as shown in the drawer, e.g. "2024-03-01 12:00". */
    public static String g(String date) {
        return DateUtil.formatTime(date, "yyyy-MM-dd HH:mm");
    }

    /** True when the device holds at least one Google account. */
    public static boolean b() {
        return AccountManager.get(BaseApplication.instance).getAccountsByType("com.google").length > 0;
    }
}
