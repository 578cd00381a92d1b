/*
 * Declares the two Retrofit POST calls of a pass-and-play game. Each takes the user id as a path
 * value and returns an RxJava Single of the raw response.
 */
package com.drabenex.pictionary.data.passandplay;

import com.drabenex.pictionary.data.categories.api.request.StartPassAndPlayRoundRequest;
import com.drabenex.pictionary.data.categories.api.response.PassAndPlayDrawRoundResponse;
import com.drabenex.pictionary.data.passandplay.response.PassAndPlayGameFinishResponse;

import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.POST;

import io.reactivex.Single;

public interface PassAndPlayGameService {
    /**
     * No request body is sent; the user id is the only input.
     */
    @POST("v2/users/{user_id}/finish-pass-and-play-game")
    Single<PassAndPlayGameFinishResponse> finishPassAndPlayGame(@Path("user_id") long userId);

    @POST("v2/users/{userId}/pass-and-play-game")
    Single<PassAndPlayDrawRoundResponse> sendPassAndPlayCard(@Path("userId") long userId, @Body StartPassAndPlayRoundRequest startPassAndPlayRoundRequest);
}
