/*
 * Shows an AdMob banner and reports its AdListener callbacks to the inherited adEventListener,
 * tagging each AdResult with the banner request info and a network name resolved from the
 * mediation adapter. On load it hides the default view and reports both a load and an impression.
 * On failure it shows the default view when a context exists and reports the failure. Leaving the
 * application is counted as a click.
 */
package com.drabenex.admob;

import android.content.Context;
import android.util.AttributeSet;

import com.drabenex.adsinterface.AdBannerDefaultView;
import com.drabenex.adsinterface.AdNetworkResolver;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.tracking.AdResult;
import com.drabenex.adsinterface.config.AdNetwork;
import com.drabenex.adsinterface.config.AdNetworkGroup;
import com.drabenex.utils.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdmobBannerView extends AdBannerDefaultView {

    private AdView adView;
    /**
     * Field initialisers run in textual order, so this group must stay above bannerConfig and
     * networkResolver, which both read it; getSupportedNetworks therefore runs during
     * construction, before the constructor body.
     */
    private final AdNetworkGroup mediationConfig = new AdNetworkGroup("admob", getSupportedNetworks());
    private AdRequestInfo bannerConfig = new AdRequestInfo("banner", mediationConfig);
    private AdmobNetworkResolver networkResolver = new AdmobNetworkResolver(new AdNetworkResolver(mediationConfig.getNetworks()));

    public AdmobBannerView(Context context) {
        super(context);
    }

    public AdmobBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacement(String placement) {

    }

    private AdResult buildAdEvent(AdView adView) {
        return AdResult.builder(bannerConfig, resolveNetwork(adView)).build();
    }

    /**
     * Only AdRequest.ERROR_CODE_NO_FILL is marked as no-fill; any other code is reported as a
     * plain failure, and both carry the extra "load".
     */
    private void reportLoadFailure(int errorCode) {
        AdResult.AdResultBuilder resultBuilder = AdResult.builder(bannerConfig, resolveNetwork(adView));
        if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
            resultBuilder.markNoFill();
        }
        adEventListener.onAdFailed(resultBuilder.setExtra("load").build());
    }

    private String resolveNetwork(AdView adView) {
        return networkResolver.resolveBannerNetwork(adView);
    }

    /**
     * Each entry pairs an adapter package name with the short label used for ads served through
     * it; a new list is built on each call.
     */
    private List<AdNetwork> getSupportedNetworks() {
        List<AdNetwork> networks = new ArrayList<>();
        networks.add(new AdNetwork("com.mopub.mobileads", "mopub"));
        networks.add(new AdNetwork("com.google.android.gms.ads.mediation", "adx"));
        networks.add(new AdNetwork("com.google.ads.mediation.admob", "admob"));
        return networks;
    }

    public void setSegmentProperties(Map<String, String> properties) {

    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Logger.debug("ADMOB", "onAdLoaded");
            // The placeholder is hidden before listeners hear of the load, and a loaded banner
            // counts as an impression at once.
            hideDefaultView();
            adEventListener.onAdLoaded(buildAdEvent(adView));
            adEventListener.onAdImpression(buildAdEvent(adView));
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.debug("ADMOB", "onAdFailedToLoad");
            // getContext may return null, so the default view is shown only when a context exists;
            // the failure is reported either way.
            Context context = getContext();
            if (context != null) {
                showDefaultView(context);
            }
            reportLoadFailure(errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            adEventListener.onAdClicked(buildAdEvent(adView));
        }
    };
}
