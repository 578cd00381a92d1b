/*
 * Stored form of AppConfiguration that keeps only the feed cache time. The constructor captures it
 * from the model, and toModel rebuilds a model with a FeedConfig around it.
 */
package com.drabenex.pictionary.service.settings.datasource.local.dao;

import com.drabenex.pictionary.j.h.AppConfiguration;
import com.drabenex.pictionary.reward.FeedConfig;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppConfigurationDao implements ModelMapper<AppConfiguration>, Serializable {

    @SerializedName("feed_configuration")
    private final FeedConfigurationDao feedConfigurationDao;

    public AppConfigurationDao(AppConfiguration appConfiguration) {
        this.feedConfigurationDao = new FeedConfigurationDao(appConfiguration.getFeedCacheTimeMillis());
    }

    @Override
    public AppConfiguration toModel() {
        long ttlInMillis = feedConfigurationDao.getTtlInMillis();

        // Integer division by 1000 drops the remainder, so a stored 90500 becomes 90. The second
        // FeedConfig argument is the literal true.
        FeedConfig feedConfiguration = new FeedConfig(ttlInMillis / 1000, true);

        return new AppConfiguration(feedConfiguration);
    }
}
