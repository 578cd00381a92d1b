/*
 * Subscribes on the io scheduler to a stream of MessageEvents, keeps only completed media
 * downloads, and lets MediaCompleteConsumer scan each final file through fileStore.
 */
package com.drabenex.crackme.core.download;

import static io.reactivex.schedulers.Schedulers.io;

import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;

public class MediaDownloader implements ContactsService {

    private final Observable<MessageEvent> mediaStream;
    /**
     * Package-visible so MediaCompleteConsumer can reach it.
     */
    final MediaFiles fileStore;

    public MediaDownloader(final Observable<MessageEvent> mediaStream, final MediaFiles fileStore) {
        this.mediaStream = mediaStream;
        this.fileStore = fileStore;
    }

    /**
     * Each call opens another subscription, and the returned Disposable is dropped.
     */
    @Override
    public void start() {
        mediaStream.subscribeOn(io()).filter(CompletedPredicate.instance())
                .subscribe(MediaCompleteConsumer.create(this));
    }
}
