/*
 * Retrofit endpoint that posts a like for one sketch on behalf of a user and signals completion
 * without a value.
 */
package com.drabenex.pictionary.data.reaction.service;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReactionService {
    @POST("v2/users/{userId}/sketches/{sketchId}/like")
    io.reactivex.Completable likeSketch(@Path("userId") long userId, @Path("sketchId") long sketchId);
}
