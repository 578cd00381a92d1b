/*
 * Wraps SqliteMessageRepository.replaceKey for one captured key as a Maybe source. Nothing happens
 * until subscription, and each subscription calls replaceKey again with that subscriber's emitter.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class ReplaceKeyCompletable implements MaybeOnSubscribe {

    private final SqliteMessageRepository store;
    private final String key;

    private ReplaceKeyCompletable(SqliteMessageRepository store, String key) {
        this.store = store;
        this.key = key;
    }

    public static MaybeOnSubscribe create(SqliteMessageRepository store, String key) {
        return new ReplaceKeyCompletable(store, key);
    }

    @Override
    public void subscribe(MaybeEmitter callback) throws Exception {
        store.replaceKey(key, callback);
    }
}
