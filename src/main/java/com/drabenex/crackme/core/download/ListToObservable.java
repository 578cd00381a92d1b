package com.drabenex.crackme.core.download;

import java.util.List;

import com.drabenex.crackme.core.domain.message.Message;

import io.b.d.g_2;
import io.b.o;

/**
 * Stateless shared instance; hands the recent-message list to o.a as an Iterable.
 */
final class ListToObservable implements g_2 {

    private static final ListToObservable INSTANCE = new ListToObservable();

    private ListToObservable() {
    }

    public static g_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return o.a((Iterable) (List<Message>) object);
    }
}
