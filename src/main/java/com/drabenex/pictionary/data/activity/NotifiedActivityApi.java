/*
 * Retrofit endpoint that posts to mark a user's activity as notified and completes without a
 * response body.
 */
package com.drabenex.pictionary.data.activity;

import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Completable;

public interface NotifiedActivityApi {

    @POST("v2/users/{userId}/activity/notified")
    Completable markActivityNotified(@Path("userId") long userId);

}
