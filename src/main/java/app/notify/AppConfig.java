/*
 * Global mutable settings held as statics, plus helpers for blank-text and email checks, a test of
 * whether this device owns a Google account, and clearing the cache directory. Push handling and
 * SessionUtil read and write these fields directly.
 */
package app.notify;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Process-wide settings: the service URLs, the validity dates and clock offset that push messages
 * update, and the version code sent to the service.
 */
public final class AppConfig {
    /** The service every request goes to; MainActivity's constructor sets the same value. */
    public static String mobileUrl = "https://www.service.example/live/baccarat/mobile";
    /** The service's web pages (the PayPal page lives there). */
    public static String indexUrl = "https://www.service.example/live/baccarat/index";
    /**
     * The dates are fourteen-digit text, as the defaults show, and SessionUtil converts them with
     * DateUtil.toMillis before comparing.
     */
    public static String validDate = "20210101000000";
    public static String inappValidDate = "20210101000000";
    /**
     * There is no default; while this is null, SessionUtil judges validity by inappValidDate
     * alone.
     */
    public static String subValidDate;
    /** Server time minus device time, in milliseconds, from the last push sync. */
    public static long timeOffset;
    public static long lastSyncTime;
    public static boolean timeGap;
    public static boolean trialEnabled;
    public static int versionCode;
    /** The app's version code, sent to the service as resultCode. */
    public static int resultCode;

    /** Reads the installed version code into resultCode; it keeps its value if the lookup fails. */
    public static void init(Context context) {
        try {
            // The integer version code of the installed package; resultCode stays zero until a
            // lookup first succeeds.
            resultCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static boolean isEmpty(String value) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return value == null || value.trim().length() == 0;
    }

    /** True when the address is not blank and is shaped like an email address. */
    public static boolean isValidEmail(String email) {
        // Trims before matching, so surrounding spaces do not fail the pattern.
        return !isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True when this device holds Google accounts but none of them is the given address, so the
     * account is used from a device that does not own it.
     */
    public static boolean isBlocked(String email) {
        // Reads accounts of the com.google type through the application instance, so the
        // application must already be set up.
        Account[] accounts = AccountManager.get(com.galnerex.casino.android.BaseApplication.instance).getAccountsByType("com.google");
        for (Account account : accounts) {
            // The match ignores case, and any owned account ends the search with false.
            if (account.name.equalsIgnoreCase(email)) {
                return false;
            }
        }
        // A device with no Google accounts at all is never blocked.
        return accounts.length > 0;
    }

    /** Deletes the files the app keeps in its cache directory. */
    public static void clearData(Activity activity) {
        deleteContents(activity.getCacheDir());
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a plain file or an unreadable directory, and that ends the
        // recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are deleted before their directory, since a non-empty directory cannot be
            // deleted; the cache directory itself is kept.
            deleteContents(file);
            file.delete();
        }
    }
}
