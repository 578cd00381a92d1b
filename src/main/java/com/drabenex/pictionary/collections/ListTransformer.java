/*
 * Strategy that turns any iterable of elements into a list of the same element type.
 */
package com.drabenex.pictionary.collections;

import java.util.List;

public interface ListTransformer<T> {
    public List<T> transform(Iterable<? extends T> items);
}
