/*
 * Retrofit endpoints for the bonus roulette: a GET that returns the user's current roulette as a
 * RouletteDto, and a POST that collects one roulette by its id.
 */
package com.drabenex.pictionary.data.bonusroulette.api;

import com.drabenex.pictionary.data.bonusroulette.RouletteDto;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface BonusRouletteApi {

    @GET("v2/users/{userId}/bonus-roulette")
    Single<RouletteDto> getBonusRoulette(@Path("userId") long userId);

    /**
     * Both ids go in the path, and the call completes with no body.
     */
    @POST("v2/users/{userId}/bonus-roulette/collect/{rouletteId}")
    Completable collectBonusRoulette(@Path("userId") long userId, @Path("rouletteId") long rouletteId);
}
