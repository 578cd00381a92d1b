/*
 * Retrofit API for the chest screens: a GET of the user's dashboard and a POST that claims the
 * free reward. Both are keyed by the user id in the path, and the claim sends its multiplier as a
 * query parameter.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.model.drabenex.DashboardDto;
import com.drabenex.pictionary.service.reward.ClaimFreeRewardResponseDto;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChestsService {

    @GET("v2/users/{user_id}/dashboard")
    Single<DashboardDto> getDashboard(@Path("user_id") Long userId);

    @POST("v2/users/{user_id}/reward")
    Single<ClaimFreeRewardResponseDto> collectFreeReward(@Path("user_id") Long userId,
                                                         @Query("multiplier") int multiplier);
}
