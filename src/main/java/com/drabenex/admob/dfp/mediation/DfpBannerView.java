/*
 * Shows an Ad Manager banner inside a container that can fall back to a default view. start and
 * startChildDirected build the PublisherAdView on first use, or resume it if it exists. They then
 * load a request that carries the child-directed flag and the segment properties as custom
 * targeting. The anonymous AdListener switches between the ad and the default view and reports
 * each step through a DfpBannerNotifier. After destroy, the next start builds a new ad view.
 */
package com.drabenex.admob.dfp.mediation;

import android.content.Context;
import android.util.AttributeSet;

import com.drabenex.adsinterface.AdBannerDefaultView;
import com.drabenex.utils.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.HashMap;
import java.util.Map;

public class DfpBannerView extends AdBannerDefaultView {

    private static final String LOG_TAG = "DfpBannerView";

    private PublisherAdView adView;
    private DfpBannerNotifier eventNotifier;
    /**
     * Read only when a request is built, so properties set after start apply from the next load.
     */
    private Map<String, String> segmentProperties = new HashMap<>();

    public DfpBannerView(Context context) {
        super(context);
    }

    public DfpBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(final Context context, String bannerId) {
        Logger.log(LOG_TAG, "start");
        initBanner(context, bannerId);
        loadAd(createAdRequestWithChildDirected(false));
    }

    public void startChildDirected(Context context, String bannerId) {
        Logger.log(LOG_TAG, "startChildDirected");
        initBanner(context, bannerId);
        loadAd(createAdRequestWithChildDirected(true));
    }

    private PublisherAdRequest createAdRequestWithChildDirected(boolean isChildDirected) {
        // Each key-value pair becomes one custom-targeting entry; an empty map adds none.
        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder().tagForChildDirectedTreatment(isChildDirected);
        for (String s : segmentProperties.keySet()) {
            requestBuilder.addCustomTargeting(s, segmentProperties.get(s));
        }

        return requestBuilder.build();
    }

    private void initBanner(Context context, String bannerId) {
        // createAdView sets adView and eventNotifier together, so loadAd can use eventNotifier
        // whenever adView exists. An existing view is resumed rather than rebuilt, and the
        // bannerId passed on a later call is then ignored.
        if (adView == null) {
            showDefaultView(context);
            createAdView(context, bannerId);
        } else {
            adView.resume();
        }
    }

    private void loadAd(PublisherAdRequest publisherAdRequest) {
        adView.loadAd(publisherAdRequest);
        eventNotifier.notifyAdRequest();
    }

    private void createAdView(Context context, String bannerId) {
        adView = new PublisherAdView(context);
        // Fixed to the standard banner size, with the view filling its parent's width.
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(bannerId);
        adView.setAdListener(mAdListener);
        addView(adView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        eventNotifier = new DfpNotifierFactory().makeBannerNotifier(adView, adEventListener);
    }

    public void stop() {
        Logger.log(LOG_TAG, "stop");
        if (adView != null) {
            adView.pause();
        }
    }

    public void destroy() {
        Logger.log(LOG_TAG, "destroy");
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    public void setPlacement(String audience) {
        //No op
    }

    /**
     * A null map is ignored and the previous map is kept. A non-null map is stored as given, not
     * copied.
     */
    public void setSegmentProperties(Map<String, String> segmentProperties) {
        if (segmentProperties != null) {
            this.segmentProperties = segmentProperties;
        }
    }

    private AdListener mAdListener = new AdListener() {

        @Override
        public void onAdLoaded() {
            Logger.log(LOG_TAG, "onAdLoaded");
            // One successful load is reported as both loaded and shown.
            hideDefaultView();
            eventNotifier.notifyAdLoaded();
            eventNotifier.notifyAdShowed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.log(LOG_TAG, "onAdFailedToLoad");
            // The fallback view is shown only when a context exists, but the failure is reported
            // either way.
            Context context = getContext();
            if (context != null) {
                showDefaultView(context);
            }
            eventNotifier.notifyLoadFailed(errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            // Leaving the app is counted as a click.
            super.onAdLeftApplication();
            eventNotifier.notifyAdClicked();
        }
    };
}
