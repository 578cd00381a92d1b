package com.drabenex.crackme.core.infrastructure.contactsync;

import io.b.d.g_2;

final class SyncResultExtractor implements g_2 {
    private static final SyncResultExtractor INSTANCE = new SyncResultExtractor();

    private SyncResultExtractor() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object iq) {
        return ((SyncIq) iq).getToken();
    }
}
