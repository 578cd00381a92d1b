package com.drabenex.crackme.core.infrastructure.cache;

import io.b.c_2;
import io.b.e_2;

final class ClearOnSubscribe implements e_2 {
    private final CacheClearer clearer;

    private ClearOnSubscribe(CacheClearer clearer) {
        this.clearer = clearer;
    }

    public static e_2 create(CacheClearer clearer) {
        return new ClearOnSubscribe(clearer);
    }

    /**
     * Clears the stored user ids, then completes.
     */
    @Override
    public void a(c_2 emitter) throws Exception {
        clearer.cache.clearUserIds();
        emitter.af_();
    }
}
