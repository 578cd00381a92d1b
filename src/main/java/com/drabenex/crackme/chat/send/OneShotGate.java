package com.drabenex.crackme.chat.send;

/**
 * Starts open or closed as given; once an action has run, it stays closed.
 */
public class OneShotGate {

    private boolean open;

    public OneShotGate(boolean open) {
        this.open = open;
    }

    // Runs the action only while the gate is open, then closes it.
    public void runOnce(Runnable runnable) {
        if (open) {
            runnable.run();
            // The gate closes only after run returns; if run throws, it stays open.
            open = false;
        }
    }

    public void reset() {
        open = false;
    }

}
