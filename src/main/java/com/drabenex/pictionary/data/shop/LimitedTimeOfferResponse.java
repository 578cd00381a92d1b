/*
 * Outer JSON wrapper for the limited-time offer fetch. getLimitedTimeOffer returns null when the
 * key is missing.
 */
package com.drabenex.pictionary.data.shop;

import com.google.gson.annotations.SerializedName;

public final class LimitedTimeOfferResponse {
    @SerializedName("limited_time_offer")
    private LimitedTimeOfferDto limitedTimeOffer;

    public final LimitedTimeOfferDto getLimitedTimeOffer() {
        return this.limitedTimeOffer;
    }
}
