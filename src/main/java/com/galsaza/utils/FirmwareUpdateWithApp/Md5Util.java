/*
 * Hashes a file in 8 KB chunks with MessageDigest and writes the 16-byte digest out as 32
 * lower-case hex digits.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a downloaded firmware file, in lower-case hex as md5.txt lists it.
 */
final class Md5Util {
    private Md5Util() {
    }

    /** The file's MD5, or "" when it cannot be read. */
    static String computeMd5(String path) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(path);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                // Closed in finally, so a failed read still releases the file before the catch
                // below answers.
                in.close();
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // The mask turns each signed byte into 0 to 255: byte -1 becomes 255 and prints as
                // "ff".
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (IOException e) {
            return "";
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
