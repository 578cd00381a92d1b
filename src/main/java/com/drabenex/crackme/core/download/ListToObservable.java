/*
 * Used in MediaLoadTask's second concatMap to flatten each list of recent messages into one
 * emission per message, in list order; an empty list emits nothing and completes at once.
 */
package com.drabenex.crackme.core.download;

import java.util.List;

import com.drabenex.crackme.core.message.Message2;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Stateless shared instance; hands the recent-message list to Observable.a as an Iterable.
 */
final class ListToObservable implements Function {

    private static final ListToObservable INSTANCE = new ListToObservable();

    private ListToObservable() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        // The double cast only satisfies the raw Function signature; a non-List argument fails
        // with ClassCastException.
        return Observable.fromIterable((Iterable) (List<Message2>) object);
    }
}
