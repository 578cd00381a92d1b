/*
 * Filter for FileDownloadTask's event pipeline that defers to FileDownloadTask.isReady, passing
 * only new-message events whose first attachment is present and reports isTypeTwo.
 */
package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.MessageEvent;

import io.reactivex.functions.Predicate;

final class ReadyPredicate implements Predicate {

private final FileDownloadTask owner;

private ReadyPredicate(final FileDownloadTask owner) {
        this.owner = owner;
        }

public static Predicate create(final FileDownloadTask owner) {
        return new ReadyPredicate(owner);
        }

@Override
public boolean test(final Object object) throws Exception {
        return owner.isReady((MessageEvent) object);
        }
}
