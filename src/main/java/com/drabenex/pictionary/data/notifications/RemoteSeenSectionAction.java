package com.drabenex.pictionary.data.notifications;

import com.drabenex.pictionary.karma.service.KarmaService;

import i.b_2;
import i.d_2;
import i.m;

/**
 * Implements KarmaService so this post can run where a karma load is expected. loadKarma only
 * reports success or error.
 */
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
        service.postSeenSection(userId, body).a(new d_2<Void>() {
            @Override
            public void onResponse(b_2<Void> call, m<Void> response) {
                // An exception thrown by onSuccess is also reported through onError, so a callback
                // can see both calls.
                if (response.d()) {
                    try {
                        callback.onSuccess();
                    } catch (Exception ex) {
                        onFailure(call, ex);
                    }
                } else {
                    // A non-success response reaches onError wrapped twice, with no message or
                    // status.
                    onFailure(call, new RuntimeException());
                }
            }

            @Override
            public void onFailure(b_2<Void> call, Throwable t) {
                callback.onError(new Exception(t));
            }
        });
    }
}
