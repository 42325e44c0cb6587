/*
 * Encrypts a string with AES in CBC mode and returns Base64 text made of a fresh random 16-byte IV
 * followed by the ciphertext, so the same input normally gives different output on each call. A
 * reader must split off the first 16 decoded bytes as the IV and rebuild the same key from the
 * seed. Null input or any failure returns null instead of throwing.
 */
package com.d.prefs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts the API key before it is stored and sent (AES-CBC; the IV leads the Base64 text). */
public class AesCrypto {

    private static final String KEY_SEED = "com.panchang.malayalamcalender";

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            // Hashes the seed on each call and uses only the first 16 of the 32 digest bytes,
            // giving an AES-128 key that is the same on every call.
            byte[] key = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // PKCS5 padding rounds the body up to a whole 16-byte block: a 5-byte input gives a
            // 16-byte body, 32 bytes with the IV and 44 Base64 characters; a 16-byte input gains a
            // full extra block, giving 48 bytes and 64 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            // NO_WRAP keeps the result on one line even when it is long.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
