/*
 * Stores a video path read from the fragment arguments in VideoViewFragment's package-private
 * videoPath field.
 */
package com.drabenex.crackme.reproduction;

final class VideoPathConsumer implements com.annimon.stream.function.Consumer {
    private final VideoViewFragment fragment;

    private VideoPathConsumer(VideoViewFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(VideoViewFragment fragment) {
        return new VideoPathConsumer(fragment);
    }

    @Override
    public void accept(Object videoPath) {
        fragment.videoPath = (String) videoPath;
    }
}
