/*
 * Retrofit declaration of the match endpoints. Path placeholders are filled from the annotated
 * ids, and the game mode goes in the query string.
 */
package com.drabenex.pictionary.activematches;

import com.drabenex.pictionary.model.drabenex.UserMatchesDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MatchesService {

    /**
     * Leaving a game is a POST with no body, and its Completable ends when the server answers
     * successfully.
     */
    @POST("v2/users/{user_id}/games/{game_id}/leave")
    Completable removeGame(@Path("user_id") long userId, @Path("game_id") Long gameId);

    @GET("v2/users/{user_id}/match/summary")
    Single<UserMatchesDto> getMatchesSummary(@Path("user_id") Long userId);

    @GET("v2/users/{user_id}/games/{match_id}")
    Single<GameMatchDto> getMatchInfo(@Path("user_id") Long userId, @Path("match_id") Long matchId, @Query("game_mode") String gameMode);

}
