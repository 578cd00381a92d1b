/*
 * Singleton Callable that builds a new IllegalStateException("User not logged") on each call.
 * Because FindDrawingByWordUseCase passes it to Single.error, each subscriber gets its own
 * exception instance.
 */
package com.drabenex.pictionary.drawing2;

import java.util.concurrent.Callable;

final class NotLoggedUserError<V> implements Callable<Object> {

    public static final NotLoggedUserError INSTANCE = new NotLoggedUserError();

    @Override
    public final Object call() {
        return createNotLoggedError();
    }

    public final IllegalStateException createNotLoggedError() {
        return new IllegalStateException("User not logged");
    }
}
