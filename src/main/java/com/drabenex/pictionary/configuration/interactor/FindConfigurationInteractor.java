/*
 * Loads the current user's feature configuration synchronously and copies parts of it into the
 * config editor as a side effect. findConfiguration subscribes to the service's Single and blocks
 * whichever thread calls it until a value or error arrives. LoadConfigurationCompletable therefore
 * runs it on the io scheduler. The only state kept between calls is the last A/B testing group
 * pushed, so the group is written only when it changes. getConfiguration and
 * getFeatureConfiguration just delegate, so each call queries the service again.
 */
package com.drabenex.pictionary.configuration.interactor;

import android.text.TextUtils;

import com.drabenex.pictionary.config.ConfigEditor;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.configuration.service.ConfigurationService;
import com.drabenex.pictionary.data.time.TimeProvider;

import io.reactivex.functions.Consumer;

/**
 * Fetches the feature configuration and pushes its group, banner flag and toggles into tracker.
 * When userFinder.isLoggedIn() is false, it returns the default configuration instead.
 */
public final class FindConfigurationInteractor {

    private final ConfigurationService service;
    private final TimeProvider userFinder;
    private final ConfigEditor tracker;
    /**
     * Holds the last A/B testing group sent to tracker. It starts as "", so the first non-empty
     * group always differs and is pushed.
     */
    private String cachedUserId;

    public FindConfigurationInteractor(ConfigurationService service, TimeProvider userFinder,
            ConfigEditor tracker) {
        this.service = service;
        this.userFinder = userFinder;
        this.tracker = tracker;
        this.cachedUserId = "";
    }

    public final FeatureConfiguration findConfiguration() {
        if (userFinder.isLoggedIn()) {
            // blockingGet rethrows a service error from this call. doOnSuccess then never runs, so
            // tracker keeps its previous values.
            FeatureConfiguration result = service.find(userFinder.getUserId())
                    .doOnSuccess(new Consumer<FeatureConfiguration>() {
                        @Override
                        public final void accept(FeatureConfiguration featureConfiguration) {
                            // TextUtils.equals treats two nulls as equal, so a null group is
                            // pushed once (it differs from "") and skipped after that. Example:
                            // groups "A", "A", "B" over three calls give setGroup("A") and then
                            // setGroup("B").
                            if (!TextUtils.equals(cachedUserId,
                                    featureConfiguration.getAbTestingGroup())) {
                                cachedUserId = featureConfiguration.getAbTestingGroup();
                                tracker.setGroup(cachedUserId);
                            }
                            // Unlike the group, the banner flag and toggles are written on every
                            // successful fetch, even when they have not changed.
                            tracker.setEnabled(featureConfiguration.isBannersEnabled());
                            tracker.setOverride(featureConfiguration.getEnabledToggles());
                        }
                    }).blockingGet();
            return result;
        } else {
            // Without a login there is no service call and no tracker update.
            return FeatureConfiguration.FACTORY.createDefault();
        }
    }

    public final FeatureConfiguration getConfiguration() {
        return findConfiguration();
    }

    public final FeatureConfiguration getFeatureConfiguration() {
        return findConfiguration();
    }
}
