/*
 * Stateless singleton mapping step that extracts a message's updatedAt value as a Long for the
 * time-sync chain.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.message.Message2;

/**
 * Stateless singleton that TimeSyncTask uses to get a message's update time.
 */
final class ServerTimeMapper implements io.reactivex.functions.Function<Message2, Long> {

    private static final ServerTimeMapper INSTANCE = new ServerTimeMapper();

    private ServerTimeMapper() {
    }

    public static io.reactivex.functions.Function<Message2, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public Long apply(final Message2 value) {
        return value.getUpdatedAt();
    }

}
