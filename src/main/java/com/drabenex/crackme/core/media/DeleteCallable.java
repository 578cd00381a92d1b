/*
 * Callable that lets AudioFileCompletion.notifyAsync defer notifySync for one path into
 * Observable.fromCallable.
 */
package com.drabenex.crackme.core.media;

import java.util.concurrent.Callable;

final class DeleteCallable implements Callable {
    private final AudioFileCompletion downloader;
    private final String path;

    private DeleteCallable(AudioFileCompletion downloader, String path) {
        this.downloader = downloader;
        this.path = path;
    }

    public static Callable create(AudioFileCompletion downloader, String path) {
        return new DeleteCallable(downloader, path);
    }

    @Override
    public Object call() throws Exception {
        // The empty Observable returned by notifySync becomes the emitted item itself, so the
        // outer stream emits that Observable object rather than completing empty.
        return downloader.notifySync(path);
    }
}
