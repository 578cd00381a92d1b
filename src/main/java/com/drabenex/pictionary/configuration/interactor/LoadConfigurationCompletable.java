/*
 * Runs FindConfigurationInteractor.findConfiguration on RxJava's io scheduler so its blocking
 * fetch stays off the caller's thread. The fetched configuration is discarded; the only effect is
 * the set of tracker updates made inside the interactor.
 */
package com.drabenex.pictionary.configuration.interactor;

import com.drabenex.pictionary.config.FeatureConfiguration;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class LoadConfigurationCompletable {

    private final FindConfigurationInteractor interactor;

    public LoadConfigurationCompletable(FindConfigurationInteractor findConfigurationInteractor) {
        this.interactor = findConfigurationInteractor;
    }

    /**
     * Returns at once; the fetch finishes later on an io thread.
     */
    public final io.reactivex.disposables.Disposable loadConfiguration() {
        return Single.fromCallable(new Callable<FeatureConfiguration>() {
            @Override
            public FeatureConfiguration call() {
                return findConfiguration();
            }

            public final FeatureConfiguration findConfiguration() {
                return interactor.findConfiguration();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }
}
