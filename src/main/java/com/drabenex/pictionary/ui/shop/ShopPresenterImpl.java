/*
 * Loads shop products through the use case on the io scheduler and hands them to the view. The
 * mapping step runs on the main thread, because it comes after observeOn, and turns them into the
 * display model using localized plural labels and decoration colors for gems and coins. Buying an
 * item first records an analytics event, then either asks the view to consume an in-app purchase
 * or shows the item's dialog. The subscription opened in start is disposed in stop.
 */
package com.drabenex.pictionary.ui.shop;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.model.shop.ShopItemV2;
import com.drabenex.pictionary.model.shop.ShopProducts;
import com.drabenex.pictionary.model.shop.ShopProductsV2;
import com.drabenex.pictionary.model.shop.ShopProductsV2Mapper;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.data.shop2.ShopProductsUseCase;

public class ShopPresenterImpl implements ShopContract.Presenter {

    private final ResourceProvider resources;
    private final ShopContract.View2 view;
    private final AnalyticsTracker navigator;
    /**
     * Assigned by start and disposed by stop; it stays null until start has run.
     */
    private io.reactivex.disposables.Disposable subscription;
    private final ShopProductsUseCase productsProvider;
    private final ShopProductsV2Mapper mapper;

    public ShopPresenterImpl(ResourceProvider resources, ShopContract.View2 view, AnalyticsTracker navigator, ShopProductsUseCase productsProvider) {
        this.resources = resources;
        this.view = view;
        this.navigator = navigator;
        this.productsProvider = productsProvider;
        mapper = new ShopProductsV2Mapper();
    }

    @Override
    public void start() {
        // Because observeOn comes before map, mapProducts and its resource lookups run on the main
        // thread. Both results and errors are therefore delivered there.
        subscription = productsProvider.loadShopProducts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::mapProducts)
                .subscribe(this::showProducts, this::onLoadError);
    }

    @Override
    public void stop() {
        // The null check covers stop being called before start ever ran.
        if(subscription!=null)
            subscription.dispose();
    }

    // Load errors are ignored.
    private void onLoadError(Throwable e) {

    }

    private ShopProductsV2 mapProducts(ShopProducts products) {

        // The first two arguments are the gem and coin plural labels, and the last two are their
        // matching decoration colors.
        return mapper.mapFromShopProducts(products, resources.getString(R.string.gem_plural), resources.getString(R.string.coin_plural),
                resources.getColor(R.color.gems_decoration), resources.getColor(R.color.coins_decoration));

    }

    private void showProducts(ShopProductsV2 shopProducts) {
        view.showProducts(shopProducts);
    }

    @Override
    public void buyItem(ShopItemV2 item) {
        //SE DISPARA ANTES DE QUE EL USUARIO SE ENTERE DE SI VA A TENER EXITO O NO
        navigator.trackPackOpenedAlt(item.getProductId());
        // In-app purchase items go to the view for purchase consumption. Any other item opens a
        // dialog instead, with no purchase step here.
        if (item.isIAP()) {
            view.consumePurchase(item.getProductId());

        } else
            view.showItemDialog(item);
    }

    @Override
    public void onPurchaseSucceeded(String productId) {
        // Only the product id is tracked; the presenter keeps no purchase state.
        navigator.trackToolEvent(productId);
    }

    @Override
    public void refresh() {
        navigator.trackNavMarket();
    }

}
