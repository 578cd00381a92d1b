/*
 * Receives the outcome of an asynchronous load: either a model or an exception.
 */
package com.drabenex.pictionary.repository;

public interface LoadCallback<T> {
    void onSuccess(T model);

    void onError(Exception error);
}
