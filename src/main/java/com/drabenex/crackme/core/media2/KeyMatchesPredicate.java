package com.drabenex.crackme.core.media2;

import com.c.a.a.g_2;

/**
 * Holds one key per instance, so each lookup creates a new predicate.
 */
final class KeyMatchesPredicate implements g_2 {

    private final String expectedKey;


    private KeyMatchesPredicate(String expectedKey) {
        this.expectedKey = expectedKey;
    }

    public static g_2 forKey(String key) {
        return new KeyMatchesPredicate(key);
    }


    @Override
    public boolean test(Object object) {
        // A null object throws NullPointerException. A null expectedKey matches nothing.
        return ((String) object).equals(expectedKey);
    }
}
