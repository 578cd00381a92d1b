/*
 * Gson-bound time-to-live amount and unit string that maps to a `Timeout`.
 */
package com.drabenex.pictionary.service.analytics;

import com.drabenex.pictionary.timer.Timeout;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class AmplitudeEventTtlDto implements ModelMapper<Timeout> {

    @SerializedName("ttl")
    private Long ttl;

    @SerializedName("unit")
    private String unit;

    public Long getTtl() {
        return ttl;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public Timeout toModel() {
        // A `RuntimeException` from the `Timeout` constructor falls back to
        // `Timeout.createDefault()`; checked exceptions are not caught here.
        try {
            return new Timeout(ttl, unit);
        } catch (RuntimeException e) {
            return Timeout.createDefault();
        }
    }
}
