/*
 * Contract for loading a match's capital pair and saving a round answer as RxJava Single and
 * Completable results.
 */
package com.drabenex.pictionary.capitals;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CapitalRepository {
    Single<CapitalPair> fetchCapitalPair(long matchId);
    Completable saveAnswer(long matchId, long roundId);
}
