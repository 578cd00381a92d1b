/*
 * Resolves the banner ad unit id from the mediation manager's banner configuration, deferred until
 * the returned Single is subscribed. Instances come only from the FACTORY singleton, since the
 * constructor is private.
 */
package com.drabenex.pictionary.ads.banner.loader;

import com.drabenex.gamescommon.mediation.MediationManager;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Mediation dependent loader, will resolve the ad unit id using the mediation manager.
 */
public final class MediationAdUnitIdSource implements AdUnitIdSource {

    private final MediationManager mediationManager;

    private MediationAdUnitIdSource(MediationManager mediationManager) {
        this.mediationManager = mediationManager;
    }

    @Override
    public Single<String> loadAdUnitId() {
        // fromCallable runs the lookup on each subscription, and an exception thrown inside
        // reaches the subscriber's error path instead of the caller.
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                MediationManager.AdMediationConfig mediationConfig = mediationManager.getMediationForAdUnitType("banner");

                // Only the dfp mediator is accepted; any other mediator fails the Single with
                // IllegalArgumentException.
                if (mediationConfig.getMediator() != MediationManager.AdMediatorType.dfp) {
                    throw new IllegalArgumentException("Mediator no implementado para banner.");
                }
                return mediationConfig.getId();
            }
        });
    }

    public static final MediationAdUnitIdSource.Factory FACTORY = new Factory();

    public static final class Factory {

        private Factory() {
            super();
        }

        public final MediationAdUnitIdSource create(MediationManager mediationManager) {
            return new MediationAdUnitIdSource(mediationManager);
        }
    }
}
