package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.MessageEvent;

import io.b.d.i_2;

/**
 * Stateless shared instance; lets through only events whose media download is complete.
 */
final class CompletedPredicate implements i_2 {

    private static final CompletedPredicate INSTANCE = new CompletedPredicate();

    private CompletedPredicate() {
    }

    public static i_2 instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object object) {
        return ((MessageEvent) object).isMediaDownloadComplete();
    }
}
