package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.domain.message.Message;

import io.b.d.f_2;

/**
 * Starts the permission check for each recent message emitted after an authenticated connection
 * event.
 */
final class LoadConsumer implements f_2 {

    private final MediaLoadTask owner;

    private LoadConsumer(final MediaLoadTask owner) {
        this.owner = owner;
    }

    public static f_2 create(final MediaLoadTask owner) {
        return new LoadConsumer(owner);
    }

    @Override
    public void a(final Object object) {
        owner.fetchFile((Message) object);
    }
}
