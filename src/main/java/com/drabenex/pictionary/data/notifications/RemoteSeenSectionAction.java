/*
 * Reports a seen section to the server through NotificationsService and turns the asynchronous
 * Retrofit result into KarmaService callback calls.
 */
package com.drabenex.pictionary.data.notifications;

import com.drabenex.pictionary.karma.service.KarmaService;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteSeenSectionAction implements KarmaService {

    private final long userId;
    private NotificationSectionBody body;
    private final NotificationsService service;

    public RemoteSeenSectionAction(long userId, NotificationSectionBody body, NotificationsService service) {
        this.userId = userId;
        this.body = body;
        this.service = service;
    }

    @Override
    public void loadKarma(final Callback callback) {
        service.postSeenSection(userId, body).enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 2xx status counts as success; any other status reaches onError wrapping
                // an empty RuntimeException.
                if (response.isSuccessful()) {
                    try {
                        callback.onSuccess();
                    } catch (Exception ex) {
                        onFailure(call, ex);
                    }
                } else {
                    onFailure(call, new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Every error, whether network failure or bad status, is wrapped in a new
                // Exception before reaching the callback.
                callback.onError(new Exception(t));
            }
        });
    }
}
