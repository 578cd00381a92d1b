package com.drabenex.crackme.core.infrastructure.persistence;

import io.b.v;
import io.b.x;

/**
 * emitIds is static and needs no store, and the array is held by reference.
 */
final class IdsEmitter implements x {

    private final long[] ids;

    private IdsEmitter(long[] ids) {
        this.ids = ids;
    }

    public static x create(long[] ids) {
        return new IdsEmitter(ids);
    }

    @Override
    public void a(v emitter) throws Exception {
        SqliteMessageRepository.emitIds(ids, emitter);
    }
}
