package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.k_2;

final class OnCompleteRunnable implements Runnable {
    private final k_2 emitter;

    private OnCompleteRunnable(k_2 emitter) {
        this.emitter = emitter;
    }

    public static Runnable create(k_2 emitter) {
        return new OnCompleteRunnable(emitter);
    }

    @Override
    public void run() {
        emitter.ai_();
    }
}
