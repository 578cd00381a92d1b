package com.drabenex.crackme.core.infrastructure.iq;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

final class ListToObservable implements Function {
    private static final ListToObservable INSTANCE = new ListToObservable();

    private ListToObservable() {
    }

    public static Function getInstance(){
        return INSTANCE;
    }

    /**
     * Casts the loaded list to Iterable for Observable.a. An argument that is not a List throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object iqs) {
        return Observable.fromIterable((Iterable) (List) iqs);
    }
}
