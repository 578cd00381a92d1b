/*
 * A Single source that, on each subscription, passes its captured list and the subscriber's
 * emitter to SqliteMessageRepository.emitList. The list is kept by reference, so emitList sees its
 * contents as they are at subscribe time.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

final class ListEmitter implements SingleOnSubscribe {

    private final SqliteMessageRepository store;
    private final List list;

    private ListEmitter(SqliteMessageRepository store, List list) {
        this.store = store;
        this.list = list;
    }

    public static SingleOnSubscribe create(SqliteMessageRepository store, List list) {
        return new ListEmitter(store, list);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        store.emitList(list, emitter);
    }
}
