/*
 * Retrofit API with the user id as a path segment. The POST sends a DrawRequestBody and only
 * completes or fails, while the GET emits the parsed ToolboxResponse.
 */
package com.drabenex.pictionary.freedrawing;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FreeDrawingService {

    @POST("v2/users/{userId}/draw")
    Completable postDrawing(@Path("userId") long userId, @Body DrawRequestBody drawRequestBody);

    @GET("v2/users/{userId}/toolbox")
    Single<ToolboxResponse> getToolbox(@Path("userId") long userId);
}
