/*
 * Barters a shop item through ProductService and applies the returned coin and gem balances to the
 * wallet and the view. barterProduct subscribes on the io scheduler and delivers on the main
 * thread. A result goes to updateCapital and an error goes to onBarterError. doFinally then calls
 * the view's onBarterSuccess after success, after error, or on disposal. The one live subscription
 * is kept in a field so disposeBarter can cancel it, and onBarterHidden is the only method here
 * that hides the loading indicator.
 */
package com.drabenex.pictionary.fragment.shop;

import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.service.ProductService;
import com.drabenex.pictionary.service.request.BarterRequest;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import com.drabenex.utils.Logger;

public class ShopBarterPresenter {

    private final ProductService productService;
    private final WalletFacade session;
    private final ShopView view;
    private final AnalyticsTracker tracker;

    /**
     * Holds the most recent barter subscription. Each barterProduct call overwrites it, so
     * disposeBarter can cancel only the latest call.
     */
    private io.reactivex.disposables.Disposable barterSubscription;

    public ShopBarterPresenter(ShopView view, WalletFacade session, AnalyticsTracker tracker, ProductService productService) {
        this.view = view;
        this.session = session;
        this.tracker = tracker;
        this.productService = productService;
    }

    public void barterProduct(ShopItem item) {
        BarterRequest request = new BarterRequest(item.getId());
        // The item id goes into both the barter request and the pack-started tracking call. The
        // wallet's user id is passed along with the request.
        Single<TopBar> observable = productService.barterProduct(session.getUserId(), request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> view.showLoading())
                .doOnSuccess(__ -> tracker.trackPackOpenedAlt(item.getId()));

        // RxJava runs doFinally after onSuccess, after onError, or on dispose, so the view's
        // onBarterSuccess fires in all three cases. showLoading fires at subscribe time, and this
        // chain never hides it.
        barterSubscription = observable.doFinally(BarterSuccessAction.create(view)).subscribe(this::updateCapital, this::onBarterError);
    }

    /**
     * Writes coins and gems as two separate CapitalDto entries. It then posts the inventory and
     * top-bar events so listeners see the new balances before the view redraws its capital.
     */
    public void updateCapital(TopBar topBarResult) {
        session.setCurrency(new CapitalDto(Currency.COINS, topBarResult.getCoins()));
        session.setCurrency(new CapitalDto(Currency.GEMS, topBarResult.getGems()));
        EventPoster.postNullInventory();
        EventPoster.postTopBar(topBarResult);
        view.showCapital();
    }

    /**
     * Only logs a fixed message tagged with the class name. The throwable is not passed on and the
     * view is not told.
     */
    public void onBarterError(Throwable t) {
        Logger.log(getClass().getSimpleName(), "BARTER ERROR ");
    }

    /**
     * Does nothing if no barter has started yet or if the subscription is already disposed.
     */
    public void disposeBarter() {
        if (barterSubscription != null && !barterSubscription.isDisposed())
            barterSubscription.dispose();
    }

    /**
     * barterProduct shows loading but never hides it. This method is the only path here that calls
     * hideLoading.
     */
    public void onBarterHidden() {
        view.hideLoading();
    }

}
