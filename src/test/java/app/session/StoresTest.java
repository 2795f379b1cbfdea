/*
 * Robolectric tests for session storage and helpers. SettingStore keeps name/value settings in a
 * SQLite table with input and update timestamps. SessionUtil judges session validity from the
 * AppConfig validity dates and the server time offset. MessageEncoder output is checked against an
 * independent AES decrypt, which other tests reuse. DateUtil conversion is checked with a pinned
 * zone. reset restores the shared static state that these helpers read before every test.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.dialog.SettingStore;
import app.notify.AppConfig;

import codec.MessageEncoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private static final long HOUR = 3600_000L;

    @Before
    public void reset() {
        // Dropping the singleton makes the next getInstance build a new store.
        SettingStore.instance = null;
        // Only a past in-app date and no subscription date, so the default session is not valid.
        AppConfig.inappValidDate = "20210101000000";
        AppConfig.subValidDate = null;
        AppConfig.timeOffset = 0;
    }

    @Test
    public void settingIsInsertedThenUpdatedAndAbsentNameIsNull() {
        SettingStore.saveSetting("email", "a@example.com");
        SettingStore.saveSetting("other", "x");
        // A first save sets only input_date; update_date stays null until the same name is saved
        // again.
        assertNull(column("email", "update_date"));
        SettingStore.saveSetting("email", "b@example.com");

        assertEquals("b@example.com", SettingStore.getInstance().querySetting("email"));
        assertEquals("x", SettingStore.getInstance().querySetting("other"));
        // Both timestamps are stored as 14 digits.
        assertTrue(column("email", "input_date").matches("\\d{14}"));
        assertTrue(column("email", "update_date").matches("\\d{14}"));
        assertNull(column("other", "update_date"));
        assertNull(SettingStore.getInstance().querySetting("absent"));
        assertEquals("fallback", SettingStore.getSettingOrDefault("absent", "fallback"));
    }

    @Test
    public void blankStoredValueFallsBackToDefault() {
        // A whitespace-only value counts as absent, both for the default lookup and for the login
        // check.
        SettingStore.saveSetting("email", "  ");
        assertEquals("fallback", SettingStore.getSettingOrDefault("email", "fallback"));
        assertFalse(SessionUtil.isLoggedIn());
    }

    /** The text of a message encoded with the documented scheme: AES/CBC/PKCS5 under the key, its first 16 bytes the IV. */
    public static String decrypt(String encoded, String key) throws Exception {
        // The key's UTF-8 bytes serve as the AES key, and the first 16 of them as the IV, so a
        // 32-character key gives AES-256.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes, 0, 16));
        // The input is Base64 text; it is decoded before decrypting, and the plaintext is read
        // back as UTF-8.
        return new String(cipher.doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
    }

    @Test
    public void encodedMessageDecryptsWithTheDocumentedScheme() throws Exception {
        String key = "0123456789abcdef0123456789abcdef";
        String encoded = MessageEncoder.encode("<email>a@example.com</email>", key);

        assertEquals("<email>a@example.com</email>", decrypt(encoded, key));
        try {
            // An empty key is refused with IllegalStateException rather than encoding anything.
            MessageEncoder.encode("text", "");
            throw new AssertionError("an empty key must not encode");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void sessionIsValidOnlyWhileAValidityDateIsAheadOfServerTime() {
        long now = System.currentTimeMillis();
        assertFalse(SessionUtil.isSessionValid());

        AppConfig.inappValidDate = DateUtil.format(now - HOUR);
        assertFalse(SessionUtil.isSessionValid());

        // Either date in the future is enough: here the subscription date is ahead while the
        // in-app date has passed.
        AppConfig.subValidDate = DateUtil.format(now + HOUR);
        assertTrue(SessionUtil.isSessionValid());

        AppConfig.subValidDate = null;
        AppConfig.inappValidDate = DateUtil.format(now + HOUR);
        assertTrue(SessionUtil.isSessionValid());

        // The server's clock is two hours ahead, so the date has already passed there.
        AppConfig.timeOffset = 2 * HOUR;
        assertFalse(SessionUtil.isSessionValid());
    }

    @Test
    public void datesConvertInTheDefaultZone() {
        TimeZone saved = TimeZone.getDefault();
        // Pinning UTC fixes the expected millisecond value; the finally block restores the zone
        // for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals(1704164645000L, DateUtil.toMillis("20240102030405"));
            assertEquals("20240102030405", DateUtil.format(1704164645000L));
            assertEquals("- 03:04:05", DateUtil.formatTime("20240102030405", "- HH:mm:ss"));
            assertEquals("2024-01-02 03:04", DateUtil.drawerDate("20240102030405"));
            // Empty input gives 0 millis and an empty formatted string instead of throwing.
            assertEquals(0, DateUtil.toMillis(""));
            assertEquals("", DateUtil.formatTime("", "HH:mm"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private static String column(String name, String column) {
        // A column name cannot be a bound parameter, so it is concatenated; the row name is bound.
        // The row must exist, because the result of moveToFirst is not checked.
        try (Cursor cursor = SettingStore.getInstance().dbHelper.getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM setting WHERE name = ?", new String[]{name})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
