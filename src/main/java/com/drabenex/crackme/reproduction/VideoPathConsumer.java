package com.drabenex.crackme.reproduction;

/**
 * Stores the path from the arguments on the fragment, before onViewCreated uses it.
 */
final class VideoPathConsumer implements com.c.a.a.d_2 {
    private final VideoViewFragment fragment;

    private VideoPathConsumer(VideoViewFragment fragment) {
        this.fragment = fragment;
    }

    public static com.c.a.a.d_2 create(VideoViewFragment fragment) {
        return new VideoPathConsumer(fragment);
    }

    @Override
    public void accept(Object videoPath) {
        fragment.videoPath = (String) videoPath;
    }
}
