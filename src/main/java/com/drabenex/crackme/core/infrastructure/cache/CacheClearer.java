package com.drabenex.crackme.core.infrastructure.cache;

import com.drabenex.crackme.core.chat.data.UserIdStore;

public class CacheClearer {
    final UserIdStore cache;

    public CacheClearer(UserIdStore cache) {
        this.cache = cache;
    }

    public io.b.b_2 clear() {
        return io.b.b_2.a(ClearOnSubscribe.create(this));
    }
}
