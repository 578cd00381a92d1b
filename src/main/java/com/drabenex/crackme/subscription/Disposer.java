/*
 * Disposes lists of RxJava subscriptions: disposeAll passes each element through DisposeConsumer
 * back to dispose, which checks isDisposed first, so entries that are already disposed or repeated
 * are skipped.
 */
package com.drabenex.crackme.subscription;

import com.annimon.stream.Stream;

import java.util.List;

public class Disposer {

    public static void disposeAll(List<io.reactivex.disposables.Disposable> subscriptions){
        Stream.of(subscriptions)
           .forEach(DisposeConsumer.getInstance());
    }

    private static void disposeIfNotDisposed(io.reactivex.disposables.Disposable subscription) {
        // A null entry in the list fails here with a NullPointerException.
        if(!subscription.isDisposed()){
            subscription.dispose();
        }
    }

    static void dispose(io.reactivex.disposables.Disposable subscription) {
        disposeIfNotDisposed(subscription);
    }
}
