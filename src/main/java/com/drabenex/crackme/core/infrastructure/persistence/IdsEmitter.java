/*
 * Turns a fixed long array into an RxJava Single source by handing it, with each subscriber's
 * emitter, to the static SqliteMessageRepository.emitIds. No repository instance is involved.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class IdsEmitter implements SingleOnSubscribe {

    private final long[] ids;

    private IdsEmitter(long[] ids) {
        this.ids = ids;
    }

    public static SingleOnSubscribe create(long[] ids) {
        return new IdsEmitter(ids);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        SqliteMessageRepository.emitIds(ids, emitter);
    }
}
