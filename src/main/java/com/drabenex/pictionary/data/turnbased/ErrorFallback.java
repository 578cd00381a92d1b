/*
 * Lets RxJava replace a failed stream with Single.error, carrying the throwable after
 * HttpErrorMapper has translated it; the single shared INSTANCE serves as an onErrorResumeNext
 * function.
 */
package com.drabenex.pictionary.data.turnbased;

import com.drabenex.pictionary.boardgame.WordRound;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class ErrorFallback<T, R> implements Function {
    public static final ErrorFallback INSTANCE = new ErrorFallback();

    public final Single<WordRound> toErrorSingle(Throwable it) {
        return Single.error((new HttpErrorMapper()).mapError(it));
    }

    @Override
    public Object apply(Object throwable) {
        return this.toErrorSingle((Throwable)throwable);
    }
}
