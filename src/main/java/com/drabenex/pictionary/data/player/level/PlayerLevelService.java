/*
 * Declares the three Retrofit calls on a user's level-up state, each keyed by the user id in the
 * path and returning RxJava types.
 */
package com.drabenex.pictionary.data.player.level;

import com.drabenex.pictionary.data.levelup.response.PlayerLevelUpResponse;

import retrofit2.http.Path;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PlayerLevelService {
    /**
     * The GET below uses the same path; only the HTTP method tells the two calls apart.
     */
    @POST("v2/users/{userId}/level-up")
    Completable claimPlayerLevel(@Path("userId") long userId);

    @GET("v2/users/{userId}/level-up")
    Single<PlayerLevelUpResponse> getPendingPlayerLevel(@Path("userId") long userId);

    @POST("v2/users/{userId}/stage-progression")
    Completable removePlayerStage(@Path("userId") long userId);
}
