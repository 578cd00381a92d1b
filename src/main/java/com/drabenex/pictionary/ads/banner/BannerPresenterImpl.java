/*
 * Drives banner display: requestBanner fetches an ad unit id asynchronously, then asks the view
 * for a restricted or regular banner depending on whether the wallet facade reports a guest. A
 * failed id lookup, like a direct notifyFailed call, tells the listener the banner is hidden and
 * hides it in the view. A successful load, reported through notifyLoaded, only informs the
 * listener, and clicks go to the tracker.
 */
package com.drabenex.pictionary.ads.banner;

import com.drabenex.pictionary.ads.banner.loader.AdUnitIdSource;
import com.drabenex.pictionary.ads.banner.tracker.BannerTracker;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerPresenterImpl implements BannerContract.Presenter {

    private final BannerContract.View2 view;
    private final AdUnitIdSource bannerLoader;
    private final WalletFacade userDataProvider;
    private final BannerTracker tracker;

    /**
     * Optional; every callback checks it for null, so notifications sent before setListener are
     * dropped.
     */
    private BannerListener listener;

    public BannerPresenterImpl(BannerContract.View2 view,
                               AdUnitIdSource bannerLoader,
                               WalletFacade userDataProvider,
                               BannerTracker tracker) {
        this.view = view;
        this.bannerLoader = bannerLoader;
        this.userDataProvider = userDataProvider;
        this.tracker = tracker;
    }

    @Override
    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestBanner() {
        Single<String> adUnitIdSingle = bannerLoader.loadAdUnitId();

        Consumer<String> sucessAction = new AdLoadConsumer((Function1<String, Unit>) adUnitId -> {
            loadAd(adUnitId);
            return Unit.INSTANCE;
        });
        Consumer<Throwable> errorAction = throwable -> notifyFailed();
        // Each call starts a new lookup, and an error from the source goes to notifyFailed, which
        // hides the banner.
        adUnitIdSingle.subscribe(sucessAction, errorAction);
    }

    @Override
    public void notifyLoaded() {

        if (listener != null) {
            listener.onBannerShown();
        }
    }

    @Override
    public void notifyFailed() {
        if (listener != null) {
            listener.onBannerHidden();
        }

        // The view is hidden even when no listener is set.
        view.hideBanner();
    }

    @Override
    public void onBannerClicked() {

        tracker.trackBanner();
    }

    private void loadAd(String adUnitId) {

        String id = adUnitId;
        // Guests get the restricted banner; everyone else gets the regular one.
        if (userDataProvider.isGuest()) {
            view.showRestrictedBanner(id);
        } else {
            view.showBanner(id);
        }
    }
}
