/*
 * Stateless singleton Rx mapping that casts each item to SyncIq and returns its token, which
 * ContactSyncService forwards to tokenSubject.
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import io.reactivex.functions.Function;

final class SyncPayloadExtractor implements Function {
    private static final SyncPayloadExtractor INSTANCE = new SyncPayloadExtractor();

    private SyncPayloadExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object iq) {
        return ((SyncIq) iq).getToken();
    }
}
