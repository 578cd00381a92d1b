/*
 * Bridges the shop's request callbacks to one presentation listener and forwards purchase requests
 * to the shop. Adding a listener subscribes this object to the shop; removing it unsubscribes.
 * Callbacks arriving with no listener are ignored.
 */
package com.drabenex.pictionary.ui.limited_time_offer;

import com.drabenex.gamescommon.RequestCallback;
import com.drabenex.gamescommon.response.LoginResponse;
import com.drabenex.gamescommon.shop.ShopPresenter;
import com.drabenex.pictionary.reporting.specialoffer.PresentationShopListener;
import com.drabenex.pictionary.reporting.specialoffer.PresentationShopManager;

public final class LimitedTimeOfferShopListener implements RequestCallback, PresentationShopManager {
    private final ShopPresenter commonShopManager;
    private PresentationShopListener listener;

    public LimitedTimeOfferShopListener(ShopPresenter commonShopManager) {
        this.commonShopManager = commonShopManager;
    }

    /**
     * Error, success with a login response and finish are all reported to the listener as a
     * cancelled purchase; only onMessage reports a success.
     */
    @Override
    public void onError(Exception exception) {
        if (listener != null) {
            listener.onPurchaseCancelled();
        }
    }

    @Override
    public void onSuccess(LoginResponse loginResponse) {
        if (this.listener != null) {
            this.listener.onPurchaseCancelled();
        }
    }

    @Override
    public void onFinished() {
        if (this.listener != null) {
            this.listener.onPurchaseCancelled();
        }
    }

    @Override
    public void onMessage(String productId) {
        // The message text is passed on as the purchased product id.
        if (this.listener != null) {
            this.listener.onPurchaseSucceeded(productId);
        }
    }

    @Override
    public void purchaseProduct(String productId) {
        commonShopManager.purchase(productId);
    }

    @Override
    public void addListener(PresentationShopListener newListener) {
        // Holds one listener at a time; a second add replaces the first.
        this.listener = newListener;
        commonShopManager.addCallback(this);
    }

    @Override
    public void removeListener(PresentationShopListener listener) {
        // The argument is ignored: whichever listener is set gets cleared.
        this.listener = null;
        commonShopManager.removeCallback(this);
    }
}
