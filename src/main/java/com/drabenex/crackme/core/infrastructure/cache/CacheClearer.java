/*
 * Exposes clearing of the stored user ids as a Completable whose work runs on each subscription,
 * through ClearOnSubscribe.
 */
package com.drabenex.crackme.core.infrastructure.cache;

import com.drabenex.crackme.core.chat.data.UserIdStore;

public class CacheClearer {
    final UserIdStore cache;

    public CacheClearer(UserIdStore cache) {
        this.cache = cache;
    }

    public io.reactivex.Completable clear() {
        return io.reactivex.Completable.create(ClearOnSubscribe.create(this));
    }
}
