package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Stateless, so one shared instance serves every stream; passes only events whose media upload is
 * complete.
 */
final class ReadyPredicate implements io.b.d.i_2<MessageEvent> {

    private static final ReadyPredicate INSTANCE = new ReadyPredicate();

    private ReadyPredicate() {
    }

    public static io.b.d.i_2<MessageEvent> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final MessageEvent value) {
        return value.isMediaUploadComplete();
    }
}
