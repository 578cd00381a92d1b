/*
 * Holds the ads section of the configuration response as Gson reads it and turns it into an
 * AdsConfiguration. Each flag is a primitive boolean, so a key missing from the JSON reads as
 * false.
 */
package com.drabenex.pictionary.data.configuration;

import com.drabenex.pictionary.config.AdsConfiguration;
import com.google.gson.annotations.SerializedName;

public final class AdsConfigurationDto {

    @SerializedName("interstitial_enabled")
    private boolean interstitialEnabled;

    @SerializedName("banner_enabled")
    private boolean bannerEnabled;

    @SerializedName("gameplay_banner_enabled")
    private boolean gameplayBannerEnabled;

    public final AdsConfiguration toModel() {
        // Arguments follow AdsConfiguration's order: banners, interstitials, then the gameplay banner.
        return new AdsConfiguration(
            bannerEnabled,
            interstitialEnabled,
            gameplayBannerEnabled
        );
    }
}
