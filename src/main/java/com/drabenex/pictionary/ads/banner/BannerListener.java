package com.drabenex.pictionary.ads.banner;

/**
 * Client listener of this Module.
 */
public interface BannerListener {

    /**
     * Both callbacks are skipped when no listener has been set.
     */
    void onBannerShown();

    void onBannerHidden();

}
