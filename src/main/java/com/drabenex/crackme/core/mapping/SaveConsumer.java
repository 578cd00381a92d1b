/*
 * Annimon stream consumer that calls the static ContactSearchRepository.fetchRemote with the bound
 * query client for each user id string. A forEach over ids therefore fires one fetch per id.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryClient;

final class SaveConsumer implements com.annimon.stream.function.Consumer {

    private final UserQueryClient store;

    private SaveConsumer(UserQueryClient store) {
        this.store = store;
    }

    public static com.annimon.stream.function.Consumer of(UserQueryClient store) {
        return new SaveConsumer(store);
    }

    @Override
    public void accept(Object user) {
        ContactSearchRepository.fetchRemote(store, (String) user);
    }
}
