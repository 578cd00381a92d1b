/*
 * Keeps user ids in a process-local HashSet, so nothing survives a restart and adding an id twice
 * stores it once.
 */
package com.drabenex.crackme.core.infrastructure.database;

import com.drabenex.crackme.core.chat.data.UserIdStore;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InMemoryIdSet implements UserIdStore {

    final Set<String> ids;

    public InMemoryIdSet() {
        ids = new HashSet<>();
    }

    @Override
    public void addUserId(String userId) {
        ids.add(userId);
    }

    @Override
    public void removeUserId(String userId) {
        ids.remove(userId);
    }

    @Override
    public io.reactivex.Single<List<String>> getUserIds() {
        // The set is copied to a list only when a subscriber subscribes, so each subscription sees
        // the ids present at that moment, in HashSet iteration order.
        return io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) emitter -> {
            List<String> result = com.annimon.stream.Stream.of(ids).toList();
            emitter.onSuccess(result);
        });
    }

    @Override
    public void clearUserIds() {
        ids.clear();
    }
}
