/*
 * Retrofit declaration of the drawing lookup; language and word are sent as query parameters of
 * sketch/forword.
 */
package com.drabenex.pictionary.data.drawing;

import com.drabenex.pictionary.data.game.DrawingDto;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface DrawingService {

    @GET("sketch/forword")
    Single<DrawingDto> findDrawing(@Query("language") String language, @Query("word") String word);
}
