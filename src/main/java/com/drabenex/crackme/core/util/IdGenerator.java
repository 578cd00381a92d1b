/*
 * Provides a null-or-empty test for strings and random UUID text for new ids.
 */
package com.drabenex.crackme.core.util;

import java.util.UUID;

public class IdGenerator {
    public static boolean isNullOrEmpty(String url) {
        return url == null || "".equals(url);
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
