/*
 * Loads and shows one interstitial at a time through an AdNetwork view inflated from a layout
 * chosen by the mediator configured for the ad unit. loadInterstitial picks the coppa or normal
 * unit from the user session, replaces any earlier view and starts a load unless a fresh ad is
 * ready or a load is pending. The load listener clears the loading flag on each outcome, and the
 * AdEventListener callbacks log each event and forward it to the listener stored by the last show
 * call. Subclasses must set context and mediationManager and call initLoadListener before the
 * first load.
 */
package com.drabenex.pictionary.ads;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;

import com.annimon.stream.Optional;
import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.dummy.AdDummyInterstitialView;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.tracking.AdResult;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.gamescommon.mediation.MediationManager;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;

public class BaseInterstitialAdLoader implements AdEventListener, InterstitialAdLoader {
    /**
     * Age limit counted from loadStartedAt, the moment the load was requested, not from when it
     * completed.
     */
    private static long cacheDurationMs = DateUtils.HOUR_IN_MILLIS;

    protected Context context;
    protected MediationManager mediationManager;
    /**
     * The single current ad view; replaced on each new load and set to null by destroy.
     */
    private AdNetwork adView = null;
    /**
     * Set when a load is requested and cleared by any load-listener outcome or by destroy; while
     * set, no second load starts.
     */
    private boolean loading;
    /**
     * Config of the unit type last passed to createAdView; its id is what the load request uses.
     */
    private MediationManager.AdMediationConfig adUnitConfig;
    private long loadStartedAt;
    private AdNetwork.InterstitialEventListener loadListener = null;
    /**
     * Holds the listener from the last show call until resetListeners or the next show replaces
     * it.
     */
    private Optional<AdEventListener> eventListeners = Optional.empty();

    public static InterstitialAdLoader getInstance(Context context) {
        return SingletonInterstitialAdLoader.getOrCreate(context);
    }

    /**
     * Must run before loadInterstitial, since this listener is handed to the ad view there.
     */
    public void initLoadListener() {
        loadListener = createLoadListener();
    }

    @Override
    public void loadInterstitial(Activity activity) {
        // Example: a load requested 30 minutes ago that has finished is still fresh, so nothing
        // happens; after 61 minutes the check fails and a new view replaces it.
        if (!isLoadedAndFresh() && !loading) {
            PictionaryApplication pictionaryApplication = (PictionaryApplication) activity.getApplication();
            boolean userIsChildAllowed = pictionaryApplication.getUserSessionManager().isChildDirected();
            String tag = userIsChildAllowed ? "coppa_interstitial" : "interstitial";
            // The old view gets a logging-only listener before destroy, so events it still emits
            // no longer reach this loader.
            if (adView != null) {
                adView.setEventListener(new LoggingAdEventListener());
                adView.destroy();
            }
            adView = createAdView(tag);
            // A null view means the mediator has no layout; then no load starts and loading stays
            // false.
            if (adView != null) {
                Logger.debug("INTERSTITIAL_AD", "Loading Interstitial - " + adUnitConfig.getMediator().name() + " - " + adUnitConfig.getId());
                adView.setEventListener(this);
                adView.setPlacement("DEFAULT89106");
                if (userIsChildAllowed) {
                    adView.loadChildDirectedInterstitial(activity, loadListener, adUnitConfig.getId());
                } else {
                    adView.loadInterstitial(activity, loadListener, adUnitConfig.getId());
                }
                // Set only once a request has been issued; the timestamp also starts the one-hour
                // freshness window.
                loading = true;
                loadStartedAt = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void showInterstitial(AdNetwork.AdShowCallback interstitialShowListener) {
        showInterstitialWithListener(interstitialShowListener, new LoggingAdEventListener());
    }

    @Override
    public void showInterstitialWithListener(AdNetwork.AdShowCallback interstitialShowListener, AdEventListener adEventListener) {
        // Stored even when no ad is shown, so later ad events still reach this listener.
        eventListeners = Optional.of(adEventListener);

        // An unloaded, stale or dummy ad finishes the callback at once instead of showing.
        if (canShowAd()) {
            adView.showInterstitial(interstitialShowListener);
        } else {
            interstitialShowListener.onFinished();
        }
    }

    @Override
    public void destroy() {
        // Clearing the flag lets the next loadInterstitial start a new load at once.
        loading = false;
        if (adView != null) {
            adView.setEventListener(new LoggingAdEventListener());
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void resetListeners() {
        eventListeners = Optional.empty();
    }

    private boolean canShowAd() {
        // A dummy view may report loaded but is never shown.
        return isLoadedAndFresh() && !(adView instanceof AdDummyInterstitialView);
    }

    private boolean isLoadedAndFresh() {
        return !isExpired() && adView != null && adView.isInterstitialLoaded();
    }

    /**
     * Before any load loadStartedAt is 0, so the difference equals the current epoch time and the
     * ad counts as expired.
     */
    private boolean isExpired() {
        return System.currentTimeMillis() - loadStartedAt > cacheDurationMs;
    }

    /**
     * Also stores the looked-up config in adUnitConfig, which the load call and its log line read
     * afterwards.
     */
    private AdNetwork createAdView(String type) {
        adUnitConfig = mediationManager.getMediationForAdUnitType(type);
        MediationManager.AdMediatorType mediator = adUnitConfig.getMediator();
        int layoutResource = getLayoutResource(mediator);
        if (layoutResource != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            return (AdNetwork) inflater.inflate(layoutResource, null);
        } else {
            Logger.error("InterstitialAdLoader", "No se encontro IAdsInterstitialManager para mediator: " + mediator + " con ad unit " + type);
            return null;
        }
    }

    /**
     * Only admob, mopub and dfp map to a layout; any other mediator keeps 0, which createAdView
     * treats as unsupported.
     */
    private int getLayoutResource(MediationManager.AdMediatorType mediator) {
        int layoutResource = 0;
        switch (mediator) {
            case admob:
                layoutResource = R.layout.ad_place_interstitial_admob;
                break;
            case mopub:
                layoutResource = R.layout.ad_place_interstitial_mopub;
                break;
            case dfp:
                layoutResource = R.layout.ad_place_interstitial_dfp;
                break;
        }

        return layoutResource;
    }

    /**
     * Every outcome, including open and close, clears loading so that a new load may start.
     */
    private AdNetwork.InterstitialEventListener createLoadListener() {
        return new AdNetwork.InterstitialEventListener() {

            @Override
            public void onAdOpened() {
                loading = false;
            }

            @Override
            public void onAdLoaded() {
                loading = false;
                Logger.debug("INTERSTITIAL_AD", "Interstitial load success");
            }

            @Override
            public void onAdClosed() {
                loading = false;
                Logger.debug("INTERSTITIAL_AD", "Interstitial on dismiss");
            }

            @Override
            public void onAdFailedToLoad() {
                loading = false;
                Logger.debug("INTERSTITIAL_AD", "Interstitial load failed");
            }
        };
    }

    /**
     * Each event is logged, then passed to the listener from the last show call, if one is stored.
     */
    @Override
    public void onAdRequest(AdRequestInfo requestInfo) {
        Logger.debug("InterstitialAdLoader", "onRequest (" + describeRequest(requestInfo) + ")");

        eventListeners.ifPresent(listener -> listener.onAdRequest(requestInfo));
    }

    @Override
    public void onAdImpression(AdResult impressionInfo) {
        Logger.debug("InterstitialAdLoader", "onImpression: (" + describeEvent(impressionInfo) + ")");

        eventListeners.ifPresent(listener -> listener.onAdImpression(impressionInfo));
    }

    @Override
    public void onAdClicked(AdResult clickInfo) {
        Logger.debug("InterstitialAdLoader", "onClick: (" + describeEvent(clickInfo) + ")");

        eventListeners.ifPresent(listener -> listener.onAdClicked(clickInfo));
    }

    @Override
    public void onAdLoaded(AdResult loadInfo) {
        Logger.debug("InterstitialAdLoader", "onLoad: (" + describeEvent(loadInfo) + ")");

        eventListeners.ifPresent(listener -> listener.onAdLoaded(loadInfo));
    }

    @Override
    public void onAdFailed(AdResult failInfo) {
        Logger.debug("InterstitialAdLoader", "onFail: (" + describeEvent(failInfo) + ")");

        eventListeners.ifPresent(listener -> listener.onAdFailed(failInfo));
    }

    /**
     * Null info yields an empty description instead of failing while the log line is built.
     */
    private String describeRequest(AdRequestInfo requestInfo) {

        if (requestInfo == null) {
            return "";
        }

        return String.format("Mediator: %s - AdType: %s",
                requestInfo.getNetworkName(),
                requestInfo.getPlacement());
    }

    private String describeEvent(AdResult eventInfo) {

        if (eventInfo == null) {
            return "";
        }

        return String.format("Mediator: %s - AdType: %s",
                eventInfo.getNetworkName(),
                eventInfo.getPlacement());
    }
}
