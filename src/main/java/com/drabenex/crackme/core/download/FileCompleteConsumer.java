package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.Message2;

import io.reactivex.functions.Consumer;

/**
 * Starts the permission check and download for each Message2 that passed ReadyPredicate and
 * ItemUrlMapper.
 */
final class FileCompleteConsumer implements Consumer {

private final FileDownloadTask owner;

private FileCompleteConsumer(final FileDownloadTask owner) {
        this.owner = owner;
        }

public static Consumer create(final FileDownloadTask owner) {
        return new FileCompleteConsumer(owner);
        }

@Override
public void accept(final Object object) throws Exception {
        owner.loadFile((Message2) object);
        }
}
