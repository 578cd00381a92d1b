/*
 * Wraps a Maybe emitter so that running it ends the Maybe with no value; FetchContactConsumer uses
 * it for the branch where no contact was found.
 */
package com.drabenex.crackme.core.infrastructure.database2;

import io.reactivex.MaybeEmitter;

final class CompleteRunnable implements Runnable {
    private final MaybeEmitter observer;

    private CompleteRunnable(MaybeEmitter observer) {
        this.observer  = observer;
    }

    public static Runnable create(MaybeEmitter observer) {
        return new CompleteRunnable(observer);
    }

    @Override
    public void run() {
        observer.onComplete();
    }
}
