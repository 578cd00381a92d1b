/*
 * Ignores the authenticated ConnectionEvent it receives and maps it to the repository's
 * recent-message list, converted to an Observable so MediaLoadTask can concatMap it.
 */
package com.drabenex.crackme.core.download;

import io.reactivex.functions.Function;

final class LoadMapper implements Function {

    private final MediaLoadTask owner;

    private LoadMapper(final MediaLoadTask owner) {
        this.owner = owner;
    }

    public static Function create(final MediaLoadTask owner) {
        return new LoadMapper(owner);
    }

    @Override
    public Object apply(final Object object) throws Exception {
        return owner.tracker.observeRecentMessages().toObservable();
    }
}
