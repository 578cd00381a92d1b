/*
 * Adapts a Maybe emitter to a Runnable so SqliteMessageRepository.findLatestMessage can complete
 * the Maybe without a value when the conversation has no message.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.MaybeEmitter;

final class OnCompleteRunnable implements Runnable {
    private final MaybeEmitter emitter;

    private OnCompleteRunnable(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    public static Runnable create(MaybeEmitter emitter) {
        return new OnCompleteRunnable(emitter);
    }

    @Override
    public void run() {
        emitter.onComplete();
    }
}
