/*
 * Asynchronous source of the feature configuration for a numeric user id, consumed with
 * blockingGet by FindConfigurationInteractor.
 */
package com.drabenex.pictionary.configuration.service;

import com.drabenex.pictionary.config.FeatureConfiguration;

import io.reactivex.Single;

public interface ConfigurationService {

    Single<FeatureConfiguration> find(long userId);
}
