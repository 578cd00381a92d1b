/*
 * Stateless shared predicate that accepts a ChatItem only when isSent() is true; any other object
 * fails the cast.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Predicate;

final class ActiveItemFilter implements Predicate {

    private static final ActiveItemFilter instance = new ActiveItemFilter();

    private ActiveItemFilter() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object t) {
        return ((ChatItem) t).isSent();
    }
}
