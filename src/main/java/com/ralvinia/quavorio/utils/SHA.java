/*
 * Turns text into a 40-character lowercase hex SHA-1 digest.
 */
package com.ralvinia.quavorio.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA {

    /** Lowercase hex SHA-1 of the UTF-8 text. */
    public static String getSHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0–255, so a negative byte such as -1 prints as "ff" instead of a
                // sign-extended value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-1, so its absence is treated as unrecoverable.
            throw new IllegalStateException(e);
        }
    }
}
