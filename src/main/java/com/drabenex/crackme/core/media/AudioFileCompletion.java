package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.audio.AudioFileCallback;

public class AudioFileCompletion {
    private AudioFileCallback callback;

    public AudioFileCompletion(AudioFileCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands the callback to DeleteCallable instead of calling notifySync directly here.
     */
    public void notifyAsync(String path) {
        io.b.o.a(DeleteCallable.create(this, path)).k();
    }

    final io.b.o<Void> notifySync(String path) {
        callback.onFileComplete(path);
        return io.b.o.d();
    }
}
