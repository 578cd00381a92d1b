/*
 * Holds at most one rewarded video ad view, inflated from the ironsource layout, and tracks it
 * with the loading, videoShowing and rewardGranted flags. loadVideo refuses while a video is
 * loaded, loading or showing; otherwise it registers the user id and a reward callback through
 * setIncentivized and requests the ad with the placement's mediation id. Load outcomes go to the
 * single LoadStateListener and show outcomes to the single ShowStateListener, and each setter
 * replaces the previous one. showVideo clears rewardGranted before showing so onAdClosed can tell
 * a rewarded close from a plain dismissal.
 */
package com.drabenex.pictionary.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.annimon.stream.function.Function;
import com.annimon.stream.Optional;
import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.mediation.MediationManager;
import com.drabenex.gamescommon.mediation.MediationManager_;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.R;

public class RewardedVideoAdLoader {

    /**
     * Created by the first getInstance call; the context passed to later calls is ignored.
     */
    private static RewardedVideoAdLoader instance;

    private MediationManager mediationManager;
    private Optional<AdNetwork> loadedAd = Optional.empty();
    /**
     * Read once at construction, so a later change of the stored user id is not picked up.
     */
    private long userId;
    private LoadStateListener loadListener;
    private ShowStateListener showListener;
    private boolean videoShowing = false;

    private AdNetwork.InterstitialEventListener interstitialLoadListener = null;
    private AdNetwork.AdShowCallback interstitialShowListener = null;

    /**
     * Cleared when a show starts and set by the reward callback; onAdClosed reads it to skip the
     * dismissal after a reward.
     */
    private boolean rewardGranted = false;

    /**
     * Set when a load is issued and cleared by any InterstitialLoadListener event.
     */
    private boolean loading;

    private RewardedVideoAdLoader(Context context) {

        this.userId = ContextLoginDataSource.getInstance(context).getUserId();
        this.mediationManager = MediationManager_.getInstance_(context);
        this.interstitialLoadListener = new InterstitialLoadListener();
        this.interstitialShowListener = new InterstitialShowListener();
    }

    public static RewardedVideoAdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new RewardedVideoAdLoader(context);
        }
        return instance;
    }

    public void setLoadListener(LoadStateListener listener) {
        this.loadListener = listener;
    }

    public void setShowListener(ShowStateListener listener) {
        this.showListener = listener;
    }

    public void loadVideo(Activity activity, String placement) {

        log("Attempt to load video with placement: " + placement);

        // A loaded, loading or showing video blocks a new load; the call then only logs the three
        // states.
        if (isVideoLoaded() || loading || videoShowing) {
            log("Couldn't load video: " +
                    "isInterstitialLoaded()=" + isVideoLoaded() +
                    ";isLoading=" + loading +
                    ";videoBeingDisplayed=" + videoShowing);
            return;
        }

        // loadedAd takes the new view, or becomes empty, before the load completes, so
        // isVideoLoaded reports that view's state from here on.
        loadedAd = Optional.ofNullable(createAdView(activity)).executeIfPresent(ad -> {

            // Set before the request so that a callback fired during loadInterstitial clears it
            // rather than being overwritten.
            loading = true;
            // The reward callback and onAdClosed clear videoShowing, which is what lets the next
            // loadVideo proceed.
            ad.setIncentivized(this.userId, () -> {
                log("Video showed successfully");
                rewardGranted = true;
                if (showListener != null) {
                    showListener.onRewarded();
                }
                videoShowing = false;
            });

            // The placement string serves as the ad unit type for the lookup; only the config id
            // is used, with the fixed ironsource view.
            MediationManager.AdMediationConfig config = getMediationConfig(placement);
            ad.loadInterstitial(activity, interstitialLoadListener, config.getId());

        });
    }

    public void showVideo(String placement) {

        // With no loaded video nothing happens, not even a callback; DefaultVideoAdController
        // checks this before calling.
        if (isVideoLoaded()) {
            loadedAd.ifPresent(ad -> {
                log("Showing video for placement: " + placement);

                // Flags are set before the show call so that callbacks fired during it see the new
                // state.
                rewardGranted = false;
                videoShowing = true;
                ad.showRewardedVideo(interstitialShowListener, placement);
            });
        }
    }

    public boolean isVideoLoaded() {
        // An empty loadedAd counts as not loaded.
        return loadedAd.map((Function<AdNetwork, Boolean>) AdNetwork::isInterstitialLoaded).orElse(false);
    }

    private MediationManager.AdMediationConfig getMediationConfig(String placement) {
        return mediationManager.getMediationForAdUnitType(placement);
    }

    /**
     * Inflates the ironsource layout whatever mediator the placement's config names.
     */
    private AdNetwork createAdView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return (AdNetwork) inflater.inflate(R.layout.ad_place_interstitial_ironsource, null);
    }

    /**
     * Reports onDismissed to the show listener on every finish, regardless of rewardGranted.
     */
    protected class InterstitialShowListener implements AdNetwork.AdShowCallback {
        @Override
        public void onFinished() {
            if (showListener != null) {
                showListener.onDismissed();
            }
            log("IInterstitialShowListener onFailed");
        }
    }

    protected class InterstitialLoadListener implements AdNetwork.InterstitialEventListener {

        /**
         * Closing clears both loading and videoShowing, which lets loadVideo proceed again;
         * dismissal is reported only if this show granted no reward.
         */
        @Override
        public void onAdClosed(){
            loading = false;
            videoShowing = false;
            if (showListener != null) {
                if (!rewardGranted) {
                    showListener.onDismissed();
                }
            }
            log("IInterstitialLoadListener onDismiss");
        }

        /**
         * Failure goes to the load listener only, not to the show listener.
         */
        @Override
        public void onAdFailedToLoad(){
            loading = false;
            if (loadListener != null) {
                loadListener.onLoadFailed();
            }
            log("IInterstitialLoadListener onFailed");
        }

        /**
         * Opening clears loading but leaves videoShowing set until the close or the reward.
         */
        @Override
        public void onAdOpened() {
            loading = false;
            log("IInterstitialLoadListener onLeaveApplication");
        }

        @Override
        public void onAdLoaded() {
            loading = false;
            if (loadListener != null) {
                loadListener.onLoaded();
            }
            log("IInterstitialLoadListener onSuccess");
        }
    }

    private void log(String message) {
        Logger.debug("VideoRewardAdLoader", message);
    }
}
