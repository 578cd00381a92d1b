package com.drabenex.crackme.core.infrastructure.database;

/**
 * getEvent passes this for the case where no page exists for the conversation.
 */
final class CompleteRunnable implements Runnable {

    private final io.b.k_2 emitter;

    private CompleteRunnable(io.b.k_2 emitter) {
        this.emitter = emitter;
    }

    public static Runnable create(io.b.k_2 emitter) {
        return new CompleteRunnable(emitter);
    }

    @Override
    public void run() {
        emitter.ai_();
    }
}
