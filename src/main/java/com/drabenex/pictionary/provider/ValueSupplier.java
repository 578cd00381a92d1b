/*
 * A one-method source of a T, read through get().
 */
package com.drabenex.pictionary.provider;

public interface ValueSupplier<T> {

    T get();
}
