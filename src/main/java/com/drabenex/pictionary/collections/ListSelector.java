/*
 * Strategy that picks one element from a list, with the choice rule left to implementations.
 */
package com.drabenex.pictionary.collections;

import java.util.List;

public interface ListSelector<T> {
    T select(List<? extends T> items);
}
