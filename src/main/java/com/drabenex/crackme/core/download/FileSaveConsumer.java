package com.drabenex.crackme.core.download;

import java.io.File;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

/**
 * Passes each File to scanMediaFile on the given store; the store is fixed at creation.
 */
final class FileSaveConsumer implements d_2 {

    private final MediaFiles store;

    private FileSaveConsumer(final MediaFiles store) {
        this.store = store;
    }

    public static d_2 create(final MediaFiles store) {
        return new FileSaveConsumer(store);
    }

    @Override
    public void accept(final Object object) {
        store.scanMediaFile((File) object);
    }
}
