package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.MessageEvent;

import io.b.d.i_2;

/**
 * Delegates to FileDownloadTask.isReady so the stream sees the task's new-message and attachment
 * rules.
 */
final class ReadyPredicate implements i_2 {

private final FileDownloadTask owner;

private ReadyPredicate(final FileDownloadTask owner) {
        this.owner = owner;
        }

public static i_2 create(final FileDownloadTask owner) {
        return new ReadyPredicate(owner);
        }

@Override
public boolean a(final Object object) {
        return owner.isReady((MessageEvent) object);
        }
}
