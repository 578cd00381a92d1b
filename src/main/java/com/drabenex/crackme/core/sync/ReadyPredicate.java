/*
 * Stateless singleton filter used by MediaUploadTask that lets only events reporting a completed
 * media upload through.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.message.MessageEvent;

final class ReadyPredicate implements io.reactivex.functions.Predicate<MessageEvent> {

    private static final ReadyPredicate INSTANCE = new ReadyPredicate();

    private ReadyPredicate() {
    }

    public static io.reactivex.functions.Predicate<MessageEvent> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final MessageEvent value) throws Exception {
        return value.isMediaUploadComplete();
    }
}
