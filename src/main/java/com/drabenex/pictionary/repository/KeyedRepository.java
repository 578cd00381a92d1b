/*
 * Loads a value by key, either through a callback or as an RxJava Single.
 */
package com.drabenex.pictionary.repository;

import io.reactivex.Single;

public interface KeyedRepository<K, T> {

    void load(K key, LoadCallback<T> callback);

    Single<T> observe(K key);

}
