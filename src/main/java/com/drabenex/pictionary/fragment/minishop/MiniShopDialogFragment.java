/*
 * Mini shop dialog that shows up to three products for one currency and tells the player they lack
 * coins or gems. The currency comes from the fragment arguments, is read in hasValidArguments and
 * handed to the MiniShopPresenter built by createPresenter; the presenter then pushes amounts and
 * items back through the MiniShopView methods. Product clicks go to the presenter by slot index,
 * and store purchases go through the inherited store presenter, whose onMessage callback credits
 * the wallet. Instances come from the two factory methods, which build the injector subclass so
 * fields get filled.
 */
package com.drabenex.pictionary.fragment.minishop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.drabenex.gamescommon.shop.dto.ProductListDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.products.GemProductIds;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.fragment.shop.ShopItemDialogFragment;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.service.ProductService;
import com.drabenex.pictionary.shop.ShopCoinsProvider;
import com.drabenex.pictionary.shop.ShopGemsProvider;
import com.drabenex.pictionary.view.ProductView;
import com.drabenex.pictionary.mvp.Presenter;

import java.util.List;

public class MiniShopDialogFragment extends BaseShopDialogFragment<MiniShopPresenter> implements MiniShopView {

    @BindView(R.id.minishop_title)
    protected TextView titleView;

    @BindView(R.id.minishop_coins_amount)
    protected TextView coinsAmountView;

    @BindView(R.id.minishop_gems_amount)
    protected TextView gemsAmountView;

    @BindView(R.id.minishop_currencies_divider)
    protected View currenciesDivider;

    @BindViews({R.id.minishop_product_0, R.id.minishop_product_1, R.id.minishop_product_2})
    protected ProductView[] productViews;

    @BindString(R.string.get_more_coins)
    protected String notEnoughCoinsString;

    @BindString(R.string.get_more_gems)
    protected String notEnoughGemsString;

    /**
     * Set only as a side effect of hasValidArguments; if that has not run, createPresenter passes
     * null and loadItems then loads nothing.
     */
    private Currency currency;

    public static MiniShopDialogFragment newGemsInstance() {
        Bundle args = new Bundle();
        args.putSerializable("currency", Currency.GEMS);
        // The injector subclass is what fills the store presenter and data source fields, so a
        // plain MiniShopDialogFragment would leave them unset.
        MiniShopDialogFragment fragment = new MiniShopDialogFragmentInjector();
        fragment.setArguments(args);
        return fragment;
    }

    public static MiniShopDialogFragment newCoinsInstance() {
        Bundle args = new Bundle();
        args.putSerializable("currency", Currency.COINS);
        MiniShopDialogFragment fragment = new MiniShopDialogFragmentInjector();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keep the store presenter tied to the
        // activity only while the dialog is started.
        presenter.register(getActivity());
        loadProductsIfNeeded();
    }

    @Override
    public void onStop() {
        presenter.unregister(getActivity());
        // Disposing the item load here stops onItemsLoaded from reaching views after the dialog
        // stops.
        getPresenter().unsubscribe();
        super.onStop();
    }

    @Override
    public boolean hasValidArguments(Bundle arguments) {
        // The assignment inside the condition stores the currency; a missing key yields null and
        // the check fails.
        return arguments != null
                && (currency = (Currency) arguments.getSerializable("currency")) != null
                && super.hasValidArguments(arguments);
    }

    @Override
    public void loadData() {
        getPresenter().loadItems();
    }

    @Override
    protected void showProducts(Context context, ProductListDTO productList) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minishop;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onReady() {
        super.onReady();
        for (int i = 0; i < productViews.length; i++) {
            // Copied into a final local so each lambda keeps its own slot index, 0, 1 or 2 in
            // productViews order.
            final int index = i;
            productViews[i].setOnClickListener(v -> getPresenter().onProductClicked(index));
        }
    }

    @OnClick(R.id.minishop_dismiss)
    void dismissClicked() {
        dismiss();
    }

    @Override
    public void showNotEnoughCurrency(Currency currency, int coins, int gems) {
        updateAmounts(currency, coins, gems);

        // Any currency other than COINS picks the gems message.
        String title = currency == Currency.COINS ? notEnoughCoinsString : notEnoughGemsString;
        titleView.setText(title);
    }

    @Override
    public void trackItemSelected(ShopItem item) {
        // The presenter calls this only for products that are not in-game, so the id is a store
        // product id.
        String itemId = item.getId();
        presenter.trackItemSelected(itemId);
        // An in-app product is bought through the store; onMessage credits it once paid.
        presenter.purchase(itemId);
    }

    @Override
    public void showItemDialog(ShopItem item) {
        // The item dialog opens first and this one is dismissed after, so the shop flow continues
        // in ShopItemDialogFragment.
        ShopItemDialogFragment.newScreenInstance(item).show(getFragmentManager(), "dialog_shop");
        dismiss();
    }

    private void updateAmounts(Currency currency, int coins, int gems) {
        // The coins amount and divider show only for the coins shop; the gems amount is filled in
        // for both currencies.
        int visibility = currency == Currency.COINS ? View.VISIBLE : View.GONE;

        currenciesDivider.setVisibility(visibility);
        coinsAmountView.setVisibility(visibility);
        coinsAmountView.setText(Integer.toString(coins));
        gemsAmountView.setText(Integer.toString(gems));
    }

    @Override
    public Presenter createPresenter() {
        // One ProductService instance feeds the presenter and both item providers.
        ProductService productService = ServiceLocator.getProductService();
        return new MiniShopPresenter(this,
                ((PictionaryApplication)getActivity().getApplication()).getUserSessionManager(),
                productService,
                currency,
                new ShopGemsProvider(productService, new GemProductIds()),
                new ShopCoinsProvider(productService));
    }

    @Override
    public void showProducts(List<ShopItem> items) {
        // Caps at the three bound views: five items fill all three, while two items fill slots 0
        // and 1 and leave slot 2 as it was.
        int productCount = Math.min(productViews.length, items.size());
        for (int i = 0; i < productCount; i++) {
            productViews[i].setProduct(items.get(i));
        }
    }

    @Override
    public void onMessage(String message) {
        // The presenter treats the message as a purchased item id and credits the wallet for each
        // loaded item with that id.
        super.onMessage(message);
        getPresenter().onItemPurchased(message);
    }
}
