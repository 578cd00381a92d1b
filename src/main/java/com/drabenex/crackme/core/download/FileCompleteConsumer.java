package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.domain.message.Message;

import io.b.d.f_2;

/**
 * Starts the permission check and download for each Message that passed ReadyPredicate and
 * ItemUrlMapper.
 */
final class FileCompleteConsumer implements f_2 {

private final FileDownloadTask owner;

private FileCompleteConsumer(final FileDownloadTask owner) {
        this.owner = owner;
        }

public static f_2 create(final FileDownloadTask owner) {
        return new FileCompleteConsumer(owner);
        }

@Override
public void a(final Object object) {
        owner.loadFile((Message) object);
        }
}
