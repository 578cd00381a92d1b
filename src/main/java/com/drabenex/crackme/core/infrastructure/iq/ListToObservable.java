package com.drabenex.crackme.core.infrastructure.iq;

import io.b.d.g_2;
import io.b.o;

import java.util.List;

final class ListToObservable implements g_2 {
    private static final ListToObservable INSTANCE = new ListToObservable();

    private ListToObservable() {
    }

    public static g_2 getInstance(){
        return INSTANCE;
    }

    /**
     * Casts the loaded list to Iterable for o.a. An argument that is not a List throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object iqs) {
        return o.a((Iterable) (List) iqs);
    }
}
