/*
 * Retrofit endpoints for free guessing: a GET loads a sketch, and two POSTs record a guess or a
 * skip. The user id fills the path and the other values go as query parameters. User 42 with
 * sketch 7 and 2 hints posts to v2/users/42/freeguessing/guess?sketch_id=7&hints_used=2.
 */
package com.drabenex.pictionary.freeguessing;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FreeGuessingService {

    @GET("v2/users/{user_id}/freeguessing")
    io.reactivex.Single<SketchResponse> getSketch(@retrofit2.http.Path("user_id") long userId, @retrofit2.http.Query("sketch_id") long sketchId);

    @POST("v2/users/{user_id}/freeguessing/guess")
    io.reactivex.Single<GuessResponse> guess(@retrofit2.http.Path("user_id") long userId, @retrofit2.http.Query("sketch_id") long sketchId, @retrofit2.http.Query("hints_used") int hintsUsed);

    @POST("v2/users/{user_id}/freeguessing/skip")
    io.reactivex.Single<SkipResponse> skip(@retrofit2.http.Path("user_id") long userId, @retrofit2.http.Query("sketch_id") long sketchId, @retrofit2.http.Query("hints_used") int hintsUsed);
}
