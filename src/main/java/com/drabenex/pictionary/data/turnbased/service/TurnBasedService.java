/*
 * Retrofit definition for starting a round of a turn-based game: userId and matchId fill the path,
 * the request is sent as the JSON body, and the response arrives through an RxJava Single.
 */
package com.drabenex.pictionary.data.turnbased.service;

import com.drabenex.pictionary.data.categories.api.request.StartTurnBasedRoundRequest;
import com.drabenex.pictionary.data.categories.api.response.TurnBasedDrawRoundResponse;

import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Single;

public interface TurnBasedService {
    @POST("v2/users/{userId}/games/{matchId}/start-round")
    Single<TurnBasedDrawRoundResponse> startRound(@Path("userId") long userId, @Path("matchId") long matchId, @retrofit2.http.Body StartTurnBasedRoundRequest request);
}
