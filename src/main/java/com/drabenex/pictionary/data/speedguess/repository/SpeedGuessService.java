/*
 * Retrofit definitions for the speed-guess endpoints: creating a match returns an RxJava Single,
 * while finishing one returns a Call that the caller must enqueue or execute.
 */
package com.drabenex.pictionary.data.speedguess.repository;

import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessCreateMatchResponse;
import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessFinishMatchRequest;
import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessFinishMatchResponse;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface SpeedGuessService {
    @POST("v2/users/{userId}/speed-guess-games")
    Single<SpeedGuessCreateMatchResponse> createMatch(@Path("userId") long userId, @Query("language") String language);

    /**
     * userId and gameId fill the path, and the request object is sent as the JSON body.
     */
    @POST("v2/users/{userId}/speed-guess-games/{gameId}/finish")
    retrofit2.Call<SpeedGuessFinishMatchResponse> finishMatch(@Path("userId") long userId, @Path("gameId") long gameId, @retrofit2.http.Body SpeedGuessFinishMatchRequest request);
}
