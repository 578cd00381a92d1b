/*
 * Stateless singleton Rx mapping that casts each item to SyncIq and returns its token, the value
 * that SyncIdMatcher then compares against "ok".
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import io.reactivex.functions.Function;

final class SyncResultExtractor implements Function {
    private static final SyncResultExtractor INSTANCE = new SyncResultExtractor();

    private SyncResultExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object iq) {
        return ((SyncIq) iq).getToken();
    }
}
