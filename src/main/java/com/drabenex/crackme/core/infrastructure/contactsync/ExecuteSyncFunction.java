package com.drabenex.crackme.core.infrastructure.contactsync;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

import io.b.d.g_2;

final class ExecuteSyncFunction implements g_2 {
    private static final ExecuteSyncFunction INSTANCE = new ExecuteSyncFunction();

    private ExecuteSyncFunction() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) throws Exception {
        return StanzaEvent.newSyncOk();
    }
}
