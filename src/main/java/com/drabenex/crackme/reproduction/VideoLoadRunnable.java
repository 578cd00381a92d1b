/*
 * Decides on a fresh start what the video screen shows: it reads the path from the launching
 * intent's extras and either adds the video fragment or finishes the activity.
 */
package com.drabenex.crackme.reproduction;

import com.annimon.stream.Optional;

final class VideoLoadRunnable implements Runnable {
    private final VideoViewActivity activity;

    private VideoLoadRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(VideoViewActivity activity) {
        return new VideoLoadRunnable(activity);
    }

    @Override
    public void run() {
        // Show the video if a path was passed in, otherwise close the screen
        Optional.ofNullable(activity.getIntent().getExtras())
                .map(VideoPathFromBundleFunction.get()).ifPresentOrElse(VideoFragmentShowConsumer.create(activity),
                FinishActivityRunnable.create(activity));
    }
}
