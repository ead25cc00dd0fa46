/*
 * Encrypts and decrypts preference values with AES under a fixed key and returns single-line
 * Base64 text; decrypt reverses encrypt for the same key.
 */
package com.cytetra.vehiclenetstore.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 配置值的加密与解密（AES，结果为Base64文本）
 */
public class CryptoUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /**
     * SecretKeySpec takes these bytes as they are, so the text must stay 16, 24 or 32 bytes long
     * in UTF-8.
     */
    private static final byte[] KEY = "eCarCity#Prefs16".getBytes(UTF_8);

    public static String encrypt(String value) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // NO_WRAP keeps the output on one line, with no line breaks stored in the preference
        // value.
        return Base64.encodeToString(cipher.doFinal(value.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String value) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // Input that is not valid Base64 throws IllegalArgumentException, and ciphertext from
        // another key usually fails the padding check in doFinal.
        return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), UTF_8);
    }
}
