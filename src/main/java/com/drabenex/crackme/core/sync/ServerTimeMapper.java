package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.domain.message.Message;

final class ServerTimeMapper implements io.b.d.g_2<Message, Long> {

    private static final ServerTimeMapper INSTANCE = new ServerTimeMapper();

    private ServerTimeMapper() {
    }

    public static io.b.d.g_2<Message, Long> getInstance() {
        return INSTANCE;
    }

    /**
     * The latest message's updatedAt becomes the time value that is later fed to loadSync.
     */
    @Override
    public Long apply(final Message value) {
        return value.getUpdatedAt();
    }

}
