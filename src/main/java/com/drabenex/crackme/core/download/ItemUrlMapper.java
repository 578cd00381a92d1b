/*
 * Shared mapper that unwraps a MessageEvent to its Message2, so FileDownloadTask's pipeline passes
 * plain messages to FileCompleteConsumer once ReadyPredicate has filtered the events.
 */
package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.MessageEvent;

import io.reactivex.functions.Function;

final class ItemUrlMapper implements Function {

    private static final ItemUrlMapper INSTANCE = new ItemUrlMapper();

    private ItemUrlMapper() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return ((MessageEvent) object).getMessage();
    }
}
