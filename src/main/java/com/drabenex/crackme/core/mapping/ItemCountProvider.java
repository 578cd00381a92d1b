/*
 * Counts the user ids held by the store by emitting the size of the id list, so an empty list
 * gives 0.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.chat.data.UserIdStore;

public class ItemCountProvider {

    private final UserIdStore repository;

    public ItemCountProvider(UserIdStore repository) {
        this.repository = repository;
    }

    public io.reactivex.Single<Integer> count() {
        return repository.getUserIds()
                .map(ListSizeMapper.getInstance());
    }
}
