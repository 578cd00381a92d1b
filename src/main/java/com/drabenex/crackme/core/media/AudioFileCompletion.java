/*
 * Reports a finished audio file path to a callback, either directly through notifySync or deferred
 * inside an Observable built from DeleteCallable.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.audio.AudioFileCallback;

public class AudioFileCompletion {
    private AudioFileCallback callback;

    public AudioFileCompletion(AudioFileCallback callback) {
        this.callback = callback;
    }

    public void notifyAsync(String path) {
        // No scheduler is applied, so the callback runs on the calling thread during subscribe,
        // and the emitted value is discarded.
        io.reactivex.Observable.fromCallable(DeleteCallable.create(this, path)).subscribe();
    }

    final io.reactivex.Observable<Void> notifySync(String path) {
        callback.onFileComplete(path);
        return io.reactivex.Observable.empty();
    }
}
