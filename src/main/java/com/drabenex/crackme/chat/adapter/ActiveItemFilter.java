package com.drabenex.crackme.chat.adapter;

import com.c.a.a.g_2;

/**
 * Keeps only items whose isSent is true; getVisibleItems is built from it.
 */
final class ActiveItemFilter implements g_2 {

    private static final ActiveItemFilter instance = new ActiveItemFilter();

    private ActiveItemFilter() {
    }

    public static g_2 getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object t) {
        return ((ChatItem) t).isSent();
    }
}
