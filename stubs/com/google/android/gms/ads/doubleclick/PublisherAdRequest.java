/* Stand-in for Google Mobile Ads' PublisherAdRequest (DFP; play-services-ads is not served). */
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

public final class PublisherAdRequest {

    private final boolean childDirected;
    private final Bundle customTargeting;

    private PublisherAdRequest(boolean childDirected, Bundle customTargeting) {
        this.childDirected = childDirected;
        this.customTargeting = customTargeting;
    }

    public static final class Builder {

        private boolean childDirected;
        private final Bundle customTargeting = new Bundle();

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(childDirected, new Bundle(customTargeting));
        }
    }
}
