/*
 * Converts between yyyyMMddHHmmss texts and epoch milliseconds or other display patterns, always
 * in the default time zone.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The app's dates are yyyyMMddHHmmss texts in the device's default zone. */
public final class DateUtil {
    public static final String PATTERN = "yyyyMMddHHmmss";

    /** The instant of an app date, or 0 when the text is not one. */
    public static long toMillis(String date) {
        try {
            // A new formatter on each call, since SimpleDateFormat is not thread-safe. A null or
            // malformed text ends in the catch and gives 0, which is also the epoch itself.
            return new SimpleDateFormat(PATTERN).parse(date).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    public static String format(long millis) {
        // Formats in the device's current zone, so the same instant gives different texts in
        // different zones.
        return new SimpleDateFormat(PATTERN).format(new Date(millis));
    }

    public static String currentDate() {
        return format(System.currentTimeMillis());
    }

    /** An app date shown in another pattern, or "" when the text is not an app date. */
    public static String formatTime(String date, String pattern) {
        try {
            // Parses with the app pattern, then formats with the caller's. An invalid target
            // pattern throws IllegalArgumentException, which is caught, so it also returns "".
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat(PATTERN).parse(date));
        } catch (ParseException | RuntimeException e) {
            return "";
        }
    }

    /** An app date as shown in the drawer, e.g. "2024-03-01 12:00". */
    public static String drawerDate(String date) {
        return formatTime(date, "yyyy-MM-dd HH:mm");
    }
}
