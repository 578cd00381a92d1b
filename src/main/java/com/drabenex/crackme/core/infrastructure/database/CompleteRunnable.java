/*
 * Adapts a Maybe emitter to a Runnable that completes it with no value, so a lookup that finds
 * nothing ends the Maybe empty.
 */
package com.drabenex.crackme.core.infrastructure.database;

final class CompleteRunnable implements Runnable {

    private final io.reactivex.MaybeEmitter emitter;

    private CompleteRunnable(io.reactivex.MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    public static Runnable create(io.reactivex.MaybeEmitter emitter) {
        return new CompleteRunnable(emitter);
    }

    @Override
    public void run() {
        emitter.onComplete();
    }
}
