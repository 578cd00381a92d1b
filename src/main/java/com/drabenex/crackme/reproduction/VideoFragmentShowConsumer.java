package com.drabenex.crackme.reproduction;

/**
 * Opens the video fragment for the path that was passed in. The value must be a String.
 */
final class VideoFragmentShowConsumer implements com.c.a.a.d_2 {
    private final VideoViewActivity activity;

    private VideoFragmentShowConsumer(VideoViewActivity activity) {
        this.activity = activity;
    }

    public static com.c.a.a.d_2 create(VideoViewActivity activity) {
        return new VideoFragmentShowConsumer(activity);
    }

    @Override
    public void accept(Object videoPath) {
        activity.showVideoFragment((String) videoPath);
    }
}
