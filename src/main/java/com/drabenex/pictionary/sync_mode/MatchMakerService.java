/*
 * Retrofit endpoints for real-time play: one fetches a user's real-time assets config, the other
 * lists the rooms for a user, filtered by a language query parameter.
 */
package com.drabenex.pictionary.sync_mode;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.RealTimeRoom;
import com.drabenex.pictionary.service.response.RealTimeMatchConfigResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface MatchMakerService {

    @GET("v1.1/users/{user_id}/real-time-assets")
    Call<RealTimeMatchConfigResponse> getMatchConfig(@Path("user_id") String userId);

    @GET("v1.1/users/{user_id}/real-time-rooms")
    Call<List<RealTimeRoom>> getRooms(@Path("user_id") String userId, @Query("language") Language currentLanguage);
}
