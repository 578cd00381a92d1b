package com.drabenex.pictionary.configuration.service;

import com.drabenex.pictionary.config.FeatureConfiguration;

import io.b.u;

/**
 * Looks up the feature configuration for the given user id.
 */
public interface ConfigurationService {

    u<FeatureConfiguration> find(long userId);
}
