/*
 * Argument checks that throw IllegalArgumentException with the caller's message, also for null;
 * checkNotEmpty also rejects a zero-length string.
 */
package com.drabenex.crackme.core.util;

public class Preconditions {
    public static void checkNotEmpty(String value, String message) {
        if (IdGenerator.isNullOrEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
