/*
 * Keeps one static progress value for the whole process. Companion.updateAndPublish stores the
 * score and then posts it as a ProgressEvent on the default EventBus, while the static setProgress
 * only stores the value and notifies no one.
 */
package com.drabenex.pictionary.activematches;

import org.greenrobot.eventbus.EventBus;

public final class ProgressTracker {
    private static int progress = 0;

    public static final class Companion {
        private Companion() {
        }

        public final void setProgress(int value) {
            ProgressTracker.progress = value;
        }

        public final void updateAndPublish(int score) {
            this.setProgress(score);
            EventBus.getDefault().post(new ProgressEvent(score));
        }
    }

    public static final ProgressTracker.Companion Companion = new ProgressTracker.Companion();

    public static void setProgress(int value) {
        Companion.setProgress(value);
    }
}
