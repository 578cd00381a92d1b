package com.drabenex.pictionary.karma.presenter;

import com.drabenex.pictionary.karma.service.KarmaService;

import f.c.b.Intrinsics;

public final class KarmaPresenter {

    private final KarmaService karmaService;

    public KarmaPresenter(KarmaService karmaService) {
        Intrinsics.b(karmaService, "karmaService");
        this.karmaService = karmaService;
    }

    /**
     * Outcomes pass straight to the callback. No thread switching happens here, so it runs
     * wherever KarmaService calls back.
     */
    public final void loadKarma(final KarmaCallback callback) {
        Intrinsics.b(callback, "callback");
        karmaService.loadKarma(new KarmaService.Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(Exception exception) {
                Intrinsics.b(exception, "exception");
                callback.onError(exception);
            }
        });
    }

    public interface KarmaCallback {
        void onSuccess();

        void onError(Exception exception);
    }
}
