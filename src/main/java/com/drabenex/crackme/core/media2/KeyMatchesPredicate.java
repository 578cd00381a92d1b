/*
 * A predicate matching a String equal to the key given to forKey; MediaItem uses it to find an
 * audio key.
 */
package com.drabenex.crackme.core.media2;

import com.annimon.stream.function.Predicate;

final class KeyMatchesPredicate implements Predicate {

    private final String expectedKey;


    private KeyMatchesPredicate(String expectedKey) {
        this.expectedKey = expectedKey;
    }

    public static Predicate forKey(String key) {
        return new KeyMatchesPredicate(key);
    }


    @Override
    public boolean test(Object object) {
        // The tested value must be a non-null String; a null expected key never matches.
        return ((String) object).equals(expectedKey);
    }
}
