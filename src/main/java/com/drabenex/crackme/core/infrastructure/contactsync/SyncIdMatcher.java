package com.drabenex.crackme.core.infrastructure.contactsync;

import io.b.d.i_2;

final class SyncIdMatcher implements i_2 {
    private final String expectedId;

    private SyncIdMatcher(String expectedId) {
        this.expectedId = expectedId;
    }

    public static i_2 matching(String syncId) {
        return new SyncIdMatcher(syncId);
    }

    @Override
    public boolean a(Object id) {
        return expectedId.equals(id);
    }
}
