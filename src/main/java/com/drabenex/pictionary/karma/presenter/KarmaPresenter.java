/*
 * Passes a karma load request to the injected KarmaService and relays the outcome to the caller's
 * KarmaCallback, adapting between the two callback interfaces. The caller hears back only when the
 * service invokes the wrapper, and on the same thread the service uses.
 */
package com.drabenex.pictionary.karma.presenter;

import com.drabenex.pictionary.karma.service.KarmaService;

import kotlin.jvm.internal.Intrinsics;

public final class KarmaPresenter {

    private final KarmaService karmaService;

    public KarmaPresenter(KarmaService karmaService) {
        Intrinsics.checkParameterIsNotNull(karmaService, "karmaService");
        this.karmaService = karmaService;
    }

    public final void loadKarma(final KarmaCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        karmaService.loadKarma(new KarmaService.Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(Exception exception) {
                // A null exception from the service throws here instead of reaching the caller's
                // onError.
                Intrinsics.checkParameterIsNotNull(exception, "exception");
                callback.onError(exception);
            }
        });
    }

    public interface KarmaCallback {
        void onSuccess();

        void onError(Exception exception);
    }
}
