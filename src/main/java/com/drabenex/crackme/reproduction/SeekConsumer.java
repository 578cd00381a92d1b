/*
 * Seeks the wrapped VideoView to a position, which VideoViewFragment takes from its saved state.
 */
package com.drabenex.crackme.reproduction;

import android.widget.VideoView;

final class SeekConsumer implements com.annimon.stream.function.Consumer {
    private final VideoView videoView;

    private SeekConsumer(VideoView videoView) {
        this.videoView = videoView;
    }

    public static com.annimon.stream.function.Consumer create(VideoView videoView) {
        return new SeekConsumer(videoView);
    }

    @Override
    public void accept(Object progress) {
        // Expects the boxed Integer that PlayStatusFunction returns; for example, 12500 seeks 12.5
        // seconds into the video.
        videoView.seekTo((Integer) progress);
    }
}
