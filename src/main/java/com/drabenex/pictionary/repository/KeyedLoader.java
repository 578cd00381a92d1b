/*
 * Deprecated loader that delivers a value for a key through a callback.
 */
package com.drabenex.pictionary.repository;

@Deprecated
public interface KeyedLoader<K, T> {

    void load(K key, LoadCallback<T> callback);

}
