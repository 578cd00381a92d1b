package com.drabenex.pictionary.repository;

import io.b.u;

/**
 * Adds observe alongside the callback-based load; both look up the same key.
 */
public interface KeyedRepository<K, T> {

    void load(K key, LoadCallback<T> callback);

    u<T> observe(K key);

}
