/*
 * Stateless shared filter that passes only MessageEvents reporting a completed media download, so
 * MediaDownloader hands MediaCompleteConsumer only finished downloads.
 */
package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.MessageEvent;

import io.reactivex.functions.Predicate;

final class CompletedPredicate implements Predicate {

    private static final CompletedPredicate INSTANCE = new CompletedPredicate();

    private CompletedPredicate() {
    }

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object object) throws Exception {
        return ((MessageEvent) object).isMediaDownloadComplete();
    }
}
