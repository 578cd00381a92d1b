/*
 * Deprecated single-method callback that receives one result value of type T.
 */
package com.drabenex.pictionary.callback2;

@Deprecated
public interface Callback<T> {

    void onResult(T result);
}
