/*
 * Hands each downloaded File to MediaFiles.scanMediaFile; a new instance is made for each
 * completed-download event and holds the MediaFiles store it was built with.
 */
package com.drabenex.crackme.core.download;

import java.io.File;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

final class FileSaveConsumer implements Consumer {

    private final MediaFiles store;

    private FileSaveConsumer(final MediaFiles store) {
        this.store = store;
    }

    public static Consumer create(final MediaFiles store) {
        return new FileSaveConsumer(store);
    }

    @Override
    public void accept(final Object object) {
        store.scanMediaFile((File) object);
    }
}
