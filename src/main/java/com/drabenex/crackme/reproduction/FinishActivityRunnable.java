/*
 * Closes the video screen by calling finish on VideoViewActivity. VideoLoadRunnable runs it when
 * the launching intent carries no video path.
 */
package com.drabenex.crackme.reproduction;

final class FinishActivityRunnable implements Runnable {
    private final VideoViewActivity activity;

    private FinishActivityRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(VideoViewActivity activity) {
        return new FinishActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
