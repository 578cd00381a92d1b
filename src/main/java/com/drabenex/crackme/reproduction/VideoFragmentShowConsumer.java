/*
 * Forwards a video path to VideoViewActivity.showVideoFragment, and is used as the present-branch
 * of the path lookup in VideoLoadRunnable.
 */
package com.drabenex.crackme.reproduction;

final class VideoFragmentShowConsumer implements com.annimon.stream.function.Consumer {
    private final VideoViewActivity activity;

    private VideoFragmentShowConsumer(VideoViewActivity activity) {
        this.activity = activity;
    }

    public static com.annimon.stream.function.Consumer create(VideoViewActivity activity) {
        return new VideoFragmentShowConsumer(activity);
    }

    @Override
    public void accept(Object videoPath) {
        activity.showVideoFragment((String) videoPath);
    }
}
