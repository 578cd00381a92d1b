/*
 * Contract for loading karma, which reports completion or failure through the nested Callback
 * instead of a return value.
 */
package com.drabenex.pictionary.karma.service;

public interface KarmaService {

    void loadKarma(KarmaService.Callback callback);

    public interface Callback {
        void onSuccess();

        void onError(Exception exception);
    }
}
