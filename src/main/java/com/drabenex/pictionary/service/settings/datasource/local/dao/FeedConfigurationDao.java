/*
 * Gson-serialized feed settings holding one long under the JSON key "ttl_in_millis", set in the
 * constructor and read back by AppConfigurationDao.
 */
package com.drabenex.pictionary.service.settings.datasource.local.dao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedConfigurationDao implements Serializable {

    @SerializedName("ttl_in_millis")
    private final long ttl;

    public FeedConfigurationDao(long ttlInMillis) {
        this.ttl = ttlInMillis;
    }

    public long getTtlInMillis() { return this.ttl; }
}
