/*
 * encrypt produces Base64 text of a 16-byte random IV followed by the AES/CBC cipher text; decrypt
 * splits that same layout back apart. Both use one fixed key, so text encrypted in one run
 * decrypts in any later run.
 */
package com.melveza.levelA.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the login token unreadable in app_prefs: AES/CBC with a fresh IV in front of the cipher
 * text, the whole as Base64 text.
 */
public class Crypto {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "levelA-app-prefs".getBytes(StandardCharsets.UTF_8);
    private static final int IV_LENGTH = 16;

    public static String encrypt(String text) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV for every call makes the same token encrypt to different text each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        // PKCS5 padding rounds up to whole 16-byte blocks: the 9 bytes of "token-123" become 16,
        // so the stored value is Base64 of 32 bytes.
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 decoded bytes are the IV and the rest is the cipher text; decoded input
        // shorter than 16 bytes fails here.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(in, 0, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
