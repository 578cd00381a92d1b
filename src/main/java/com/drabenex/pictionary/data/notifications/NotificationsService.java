/*
 * Retrofit API that posts a section body to the user's notification path and ignores the response
 * body.
 */
package com.drabenex.pictionary.data.notifications;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationsService {

    @POST("v2/users/{user_id}/notification")
    Call<Void> postSeenSection(@Path("user_id") long userId, @Body NotificationSectionBody body);
}
