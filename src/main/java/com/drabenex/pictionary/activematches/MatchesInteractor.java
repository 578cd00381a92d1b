/*
 * Contract for loading and leaving matches. MatchesRepository meets it over the network, and
 * CachedMatchesInteractor meets it by wrapping another implementation.
 */
package com.drabenex.pictionary.activematches;

import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface MatchesInteractor {

    Single<List<Object>> fetchActiveMatches();

    Single<GameMatchDto> getMatch(long matchId, String gamemode);

    Completable removeMatch(long id);

    void clearCache();

}
