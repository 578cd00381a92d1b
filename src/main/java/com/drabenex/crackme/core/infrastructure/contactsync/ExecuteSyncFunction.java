/*
 * Stateless singleton Rx mapping that ignores its input and returns a new sync-ok StanzaEvent for
 * each accepted sync result in ContactSyncService.
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

import io.reactivex.functions.Function;

final class ExecuteSyncFunction implements Function {
    private static final ExecuteSyncFunction INSTANCE = new ExecuteSyncFunction();

    private ExecuteSyncFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) throws Exception {
        return StanzaEvent.newSyncOk();
    }
}
