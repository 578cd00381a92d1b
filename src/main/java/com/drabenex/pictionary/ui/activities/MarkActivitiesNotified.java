/*
 * Wraps the notified-activity API call for the current user in a Completable that subscribes on
 * the RxJava io scheduler and delivers on the Android main thread. The presenter subscribes to it
 * and clears the pending badge when it completes.
 */
package com.drabenex.pictionary.ui.activities;

import com.drabenex.pictionary.data.activity.NotifiedActivityApi;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class MarkActivitiesNotified {
    private final NotifiedActivityApi service;
    private final WalletFacade walletFacade;

    public MarkActivitiesNotified(NotifiedActivityApi retrofitActivitiesService, WalletFacade userDataProvider) {
        // Both dependencies are required; Kotlin's parameter check throws at once on null.
        Intrinsics.checkParameterIsNotNull(retrofitActivitiesService, "retrofitActivitiesService");
        Intrinsics.checkParameterIsNotNull(userDataProvider, "userDataProvider");
        this.service = retrofitActivitiesService;
        this.walletFacade = userDataProvider;
    }

    /**
     * The user id is read from the wallet each time execute runs, not once at construction.
     */
    public final Completable execute() {
        // Main-thread delivery lets subscribers update the badge and UI directly in their
        // callbacks, without switching threads themselves.
        Completable completable = this.service.markActivityNotified(this.walletFacade.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(completable, "retrofitActivitiesServic…dSchedulers.mainThread())");
        return completable;
    }
}
