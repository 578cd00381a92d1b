/*
 * Presenter for the mini shop that loads the item list for the current currency, shows wallet
 * amounts and items, and handles product clicks and completed purchases. Items are fetched on the
 * io scheduler and delivered on the main thread, then kept so clicks by index and purchases by id
 * can be resolved. An in-game product the wallet can't afford switches the shop to gems and
 * reloads; other products go back to the view to be bought, and onItemPurchased later credits the
 * wallet.
 */
package com.drabenex.pictionary.fragment.minishop;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.service.ProductService;
import com.drabenex.pictionary.shop.ShopCoinsProvider;
import com.drabenex.pictionary.shop.ShopGemsProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.mvp.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MiniShopPresenter extends Presenter<MiniShopView> {

    private final WalletFacade wallet;
    /**
     * Holds the latest load; unsubscribe disposes only this one.
     */
    private Disposable subscription;
    private List<ShopItem> items;
    private ProductService productService;
    /**
     * Not final because onProductClicked switches it to GEMS.
     */
    private Currency currency;
    private ShopGemsProvider gemProvider;
    private final ShopCoinsProvider coinProvider;

    public MiniShopPresenter(MiniShopView view, WalletFacade wallet, ProductService productService, Currency currency,
                             ShopGemsProvider gemProvider, ShopCoinsProvider coinProvider) {
        super(view);
        this.wallet = wallet;
        this.productService = productService;
        this.currency = currency;
        this.gemProvider = gemProvider;
        this.coinProvider = coinProvider;
    }

    public void loadItems() {
        // A null currency matches neither branch, so nothing loads and items stays null.
        if (currency == Currency.GEMS) {
            loadGemItems();
        } else if (currency == Currency.COINS) {
            loadCoinItems();
        }
    }

    private void loadGemItems() {
        subscription = gemProvider.getGemItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemsLoaded, this::onLoadError);
    }

    private void loadCoinItems() {
        subscription = coinProvider.getCoinItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemsLoaded, this::onLoadError);
    }

    private void onItemsLoaded(List<ShopItem> items) {
        // Kept for onProductClicked and purchaseItemById, which look items up by index and by id.
        this.items = items;

        // Both wallet amounts are truncated to int by intValue before the view shows them.
        view.showNotEnoughCurrency(currency, wallet.getCurrency(Currency.COINS).getAmount().intValue(), wallet.getCurrency(Currency.GEMS).getAmount().intValue());

        view.showProducts(this.items);
    }

    private void onLoadError(Throwable throwable) {
        // Only logged; the view keeps whatever it showed before.
        Logger.error("MiniShopPresenter", "Error getting shop items: " + throwable.getMessage());
    }

    public void onProductClicked(int clickedProductIndex) {
        // Indexes outside the list are ignored, e.g. 2 when only two items loaded.
        if (clickedProductIndex < 0 || clickedProductIndex > items.size() - 1) {
            return;
        }

        ShopItem clickedProduct = items.get(clickedProductIndex);
        AnalyticsTracker.trackPackOpened(clickedProduct.getId());
        if (clickedProduct.isInGame()) {
            if (wallet.canAfford(clickedProduct.getCost())) {
                view.showItemDialog(clickedProduct);
            } else {
                // The shop switches to gems and reloads, so the view then shows the gems list and
                // the gems title.
                currency = Currency.GEMS;
                loadItems();
            }
        } else {
            view.trackItemSelected(clickedProduct);
        }
    }

    public void onItemPurchased(String itemId) {
        purchaseItemById(itemId);
        AnalyticsTracker.trackPackClaimed(itemId);
    }

    private void purchaseItemById(String itemId) {
        // Ids match ignoring case; every matching item is credited, and an unknown id credits
        // nothing.
        com.annimon.stream.Stream.of(items).filter((com.annimon.stream.function.Predicate<ShopItem>) item -> item.getId().equalsIgnoreCase(itemId)).forEach(this::purchaseItem);
    }

    private void purchaseItem(ShopItem item) {
        wallet.addCurrency(item.getCurrencyInfo());
    }

    public void unsubscribe() {
        if (subscription != null) subscription.dispose();
    }
}
