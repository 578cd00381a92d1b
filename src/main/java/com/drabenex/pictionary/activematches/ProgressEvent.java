/*
 * Event carrying a score, posted on the EventBus by ProgressTracker; the no-argument form carries
 * 0.
 */
package com.drabenex.pictionary.activematches;

public final class ProgressEvent {
    private final int score;

    public final int getScore() {
        return this.score;
    }

    public ProgressEvent(int score) {
        this.score = score;
    }

    public ProgressEvent() {
        this(0);
    }
}
