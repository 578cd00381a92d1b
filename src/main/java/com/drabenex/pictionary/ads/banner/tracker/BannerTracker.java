/*
 * Records a banner analytics event; the presenter calls it on each click.
 */
package com.drabenex.pictionary.ads.banner.tracker;

public interface BannerTracker {

    void trackBanner();

}
