package com.drabenex.crackme.core.infrastructure.contactsync;

import io.b.d.g_2;

final class SyncPayloadExtractor implements g_2 {
    private static final SyncPayloadExtractor INSTANCE = new SyncPayloadExtractor();

    private SyncPayloadExtractor() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object iq) {
        return ((SyncIq) iq).getToken();
    }
}
