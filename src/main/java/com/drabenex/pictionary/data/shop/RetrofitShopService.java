/*
 * Retrofit interface for the shop endpoints. Both calls put the user id into the {user_id} path
 * segment.
 */
package com.drabenex.pictionary.data.shop;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface RetrofitShopService {
    /**
     * The offer id and language go into the limited_time_offer_id and language_code query
     * parameters. The response body is parsed into LimitedTimeOfferResponse.
     */
    @retrofit2.http.GET("v2/users/{user_id}/shop/limited-time-offer")
    Single<LimitedTimeOfferResponse> fetchLimitedTimeOffer(@Path("user_id") long userId, @Query("limited_time_offer_id") String limitedTimeOfferId, @Query("language_code") String languageCode);

    /**
     * Completes with no value, so only success or an error reaches the subscriber.
     */
    @POST("v2/users/{user_id}/shop/limited-time-offer/pre-purchase")
    io.reactivex.Completable prePurchase(@Path("user_id") long userId, @retrofit2.http.Body PrePurchaseBody prePurchaseBody);
}
