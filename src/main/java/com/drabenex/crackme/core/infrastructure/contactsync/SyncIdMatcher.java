/*
 * Rx predicate made through matching that accepts an item only when it equals the stored string;
 * with a non-null expected value, a null item gives false.
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import io.reactivex.functions.Predicate;

final class SyncIdMatcher implements Predicate {
    private final String expectedId;

    private SyncIdMatcher(String expectedId) {
        this.expectedId = expectedId;
    }

    public static Predicate matching(String syncId) {
        return new SyncIdMatcher(syncId);
    }

    @Override
    public boolean test(Object id) throws Exception {
        return expectedId.equals(id);
    }
}
