/*
 * Static AES encryption of outgoing messages, with the session key kept in a shared static field.
 * encrypt reports every crypto and encoding failure as a checked exception, and encode wraps those
 * failures for callers that cannot handle them.
 */
package codec;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the XML messages sent to the service. The key is a 32-character text whose UTF-8
 * bytes form an AES-256 key. Scheme: AES/CBC/PKCS5Padding, the IV is the first 16 bytes of the
 * key, and the cipher text is sent as standard Base64 (RFC 4648, with padding, no line breaks).
 */
public final class MessageEncoder {
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** The key of the current session; LoginFragment, LoginCallback and push messages set it. */
    public static String key;
    /** The id of the member-info exchange started at app start. */
    public static String subState;

    public static String encrypt(String text, String key) throws InvalidKeyException, UnsupportedEncodingException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        // The key text must encode to 16, 24 or 32 bytes for AES. Other lengths fail, with an
        // InvalidKeyException or, below 16 bytes for the IV slice, an IllegalArgumentException.
        byte[] keyBytes = key.getBytes("UTF-8");
        // A new Cipher is made for each call, since Cipher instances are not safe to share between
        // threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes, 0, 16));
        // The text is encoded as UTF-8 before encryption, so non-ASCII characters survive the
        // round trip.
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
    }

    /** As encrypt, with a failure (e.g. no key) thrown unchecked. */
    public static String encode(String text, String key) {
        try {
            return encrypt(text, key);
        } catch (Exception e) {
            // Checked failures become unchecked. A null key fails with a NullPointerException,
            // which is wrapped the same way.
            throw new IllegalStateException(e);
        }
    }
}
