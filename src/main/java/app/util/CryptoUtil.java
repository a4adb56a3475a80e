/*
 * Encrypts text to Base64 and decrypts it back, both through one routine that builds a fresh
 * Cipher on each call, so the shared instance keeps no state between calls.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the key string's UTF-8 bytes; the cipher text travels as Base64.
 */
public class CryptoUtil {
    private static final CryptoUtil instance = new CryptoUtil();

    public static CryptoUtil getInstance() {
        return instance;
    }

    public String encrypt(String text, String key) {
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String text, String key) {
        // Malformed Base64 fails in Base64.decode, while a wrong key or altered cipher text fails
        // in doFinal and surfaces as IllegalStateException.
        return new String(run(Cipher.DECRYPT_MODE, key, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private byte[] run(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES accepts only 16, 24 or 32 key bytes; any other UTF-8 length makes init throw.
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
