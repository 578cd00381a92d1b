/*
 * Shows a shop tab with horizontal lists of coin and gem items, driven by a ShopPresenter built
 * from a ProductService obtained through ServiceLocator. setupViews creates the adapters, so it
 * must run before registerCallbacks, showCoins or showGems. The presenter fills the lists through
 * showCoins and showGems, and taps in either list go back to the presenter. onItemClicked then
 * opens either a purchase dialog or a not-enough-gems dialog. A billing listener is attached
 * between onStart and onStop, and products are fetched the first time the tab becomes visible
 * while billingManager has no product list.
 */
package com.drabenex.pictionary.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.drabenex.gamescommon.BillingListener;
import com.drabenex.gamescommon.billing.PurchaseError;
import com.drabenex.gamescommon.shop.dto.ProductListDTO;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.BaseItemAdapter;
import com.drabenex.pictionary.adapter.ShopItemAdapter;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.fragment.BaseProductFragment;
import com.drabenex.pictionary.fragment.dashboard_tabs.tab.DashboardTabContract.DashboardTab;
import com.drabenex.pictionary.holder.ShopItemViewHolder;
import com.drabenex.pictionary.locator.ServiceLocator;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.recycler.decoration.SpacingItemDecoration;
import com.drabenex.pictionary.repository.product.ProductRepository;
import com.drabenex.pictionary.router.ShopRouter;
import com.drabenex.pictionary.service.ProductService;
import com.drabenex.pictionary.tracking.PurchaseTracker;

import java.util.List;

public class ShopFragment extends BaseProductFragment implements DashboardTab, ShopView {

    /**
     * Filled in by ShopFragment_ViewBinding and set back to null on unbind, so they can only be
     * used between those two calls.
     */
    @BindView(R.id.fragment_shop_recycler_coins) protected RecyclerView mCoinsRecyclerView;
    @BindView(R.id.fragment_shop_recycler_gems) protected RecyclerView mGemsRecyclerView;
    @BindView(R.id.fragment_shop_recycler_packs) protected RecyclerView mPacksRecyclerView;
    @BindView(R.id.fragment_shop_coins_title) protected View mCoinsTitle;
    @BindView(R.id.fragment_shop_gems_title) protected View mGemsTitle;
    @BindView(R.id.fragment_shop_packs_title) protected View mPacksTitle;

    /**
     * Created in setupViews; until then these are null, and any call to registerCallbacks,
     * showCoins or showGems would fail.
     */
    private ShopItemAdapter coinsAdapter;
    private ShopItemAdapter gemsAdapter;
    /**
     * getPresenter is called when an item is tapped, not when the field is initialised, so the
     * lambda works even though the presenter is created later.
     */
    private ShopItemAdapter.ShopAdapterCallback coinsCallback = item -> ((ShopPresenter) getPresenter()).onCoinItemClicked(item);
    private ShopItemAdapter.ShopAdapterCallback gemsCallback = item -> ((ShopPresenter) getPresenter()).onGemItemClicked(item);
    private ShopItemDialogFragment.ShopItemDialogListener buyItemListener = new ShopItemDialogFragment.ShopItemDialogListener() {
        @Override
        public void onBuyItem(ShopItem item) {
            Log.d(getClass().getSimpleName(), "BUY ITEM: " + item.getAmount());
        }
    };

    /**
     * Receives billing events only while it is registered, from onStart to onStop. The failure
     * callbacks only log; a success goes to the presenter first, then is logged and reported twice
     * to PurchaseTracker.
     */
    private BillingListener billingListener = new BillingListener() {

        @Override
        public void onBillingUnsupported() {
            Logger.log("ShopFragment", "BILLING UNSUPPORTED");
        }

        @Override
        public void onPurchaseError(PurchaseError error) {
            Logger.log("ShopFragment", "PURCHASE ERROR " + error.getMessage());
        }

        @Override
        public void onApiVerificationException(Exception e) {
            Logger.log("ShopFragment", "API VERIFICATION EXCEPTION " + e.toString());
        }

        @Override
        public void onPurchaseSucceeded(String id) {
            ((ShopPresenter)getPresenter()).onPurchaseSucceeded(id);
            Logger.log("ShopFragment", "PURCHASE SUCCEEDED " + id);
            PurchaseTracker.trackPurchase();
            PurchaseTracker.trackPurchaseCompleted();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void setupViews() {
        coinsAdapter = new ShopItemAdapter();
        gemsAdapter = new ShopItemAdapter();

        setupRecycler(mCoinsRecyclerView, coinsAdapter);
        setupRecycler(mGemsRecyclerView, gemsAdapter);

        // All titles start hidden, and showItems shows a title only when a non-empty list arrives,
        // so an empty section has no heading.
        mCoinsTitle.setVisibility(View.GONE);
        mGemsTitle.setVisibility(View.GONE);
        mPacksTitle.setVisibility(View.GONE);
    }

    @Override
    public void loadShopItems() {
        ((ShopPresenter)getPresenter()).loadItems();
    }

    @Override
    public void registerCallbacks() {
        coinsAdapter.setCallback(coinsCallback);
        gemsAdapter.setCallback(gemsCallback);
    }

    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes this fragment as the presenter's view; createPresenter delegates here.
     */
    public ShopPresenter providePresenter() {
        ProductService service = ServiceLocator.getService(ProductService.class);
        return new ShopPresenter(this, new ShopRouter(), new ProductRepository(service));
    }

    private void setupRecycler(RecyclerView recyclerView, ShopItemAdapter adapter){
        // Horizontal and not reversed, so each currency appears as one row that scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(null, R.dimen.distance_6dp));
    }

    // Products are loaded only once the tab becomes visible, see setUserVisibleHint.
    @Override
    protected void loadProducts() {}

    @Override
    public void showCoins(List<ShopItem> coins) {
        showItems(coins, coinsAdapter, mCoinsTitle);
    }

    @Override
    public void showGems(List<ShopItem> gems) {
        showItems(gems, gemsAdapter, mGemsTitle);
    }

    /**
     * Replaces the adapter's contents by clearing it before adding, rather than appending. items
     * must be non-null. An empty list leaves the title as it was, which is hidden after
     * setupViews.
     */
    private void showItems(List<ShopItem> items, BaseItemAdapter<ShopItem, ShopItemViewHolder> adapter, View itemsTitle){
        adapter.clear();
        adapter.addItems(items);

        if(!items.isEmpty()){
            itemsTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with removeListener in onStop, so purchase results reach this fragment only while
        // it is started.
        billingManager.addListener(billingListener);
    }

    @Override
    public void onStop() {
        // Detaches billing before the presenter is told the view stopped and before super.onStop
        // runs.
        billingManager.removeListener(billingListener);
        ((ShopPresenter)getPresenter()).onViewStopped();
        super.onStop();
    }

    @Override
    protected void onDataLoaded(Object obj) {
        // Assumes the loaded object is a ProductListDTO; any other type throws ClassCastException.
        onProductsLoaded((ProductListDTO) obj);
    }

    protected void onProductsLoaded(ProductListDTO productListDTO){
        Log.d(getClass().getSimpleName(), "PRODUCTS LOADED" + productListDTO.getList().size());
    }

    @Override
    public void onItemClicked(ShopItem item) {
        // Items that are not isInGame skip the balance check and always get the purchase dialog.
        // In-game items need enough gems, with the price cast to int: a gems price of 50 against
        // 30 gems held gives canBuy false and shows the not-enough-currency dialog.
        boolean canBuy = true;

        if(item.isInGame()){

            canBuy = (((PictionaryApplication) getActivity().getApplication()).getCapitalManager()).hasEnough(
                    new CapitalDto(Currency.GEMS, (int) item.getGemsPrice()));
        }

        if(canBuy) {
            ShopItemDialogFragment purchaseDialog = ShopItemDialogFragment.newInstance(item);
            purchaseDialog.setListener(buyItemListener);
            purchaseDialog.showDialog(getFragmentManager());
        }
        else {
            NotEnoughCurrencyDialogFragment dialog = NotEnoughCurrencyDialogFragment.newInstance(Currency.GEMS);
            dialog.showDialog(getFragmentManager());
        }
    }

    @Override
    public void showError(String message) {
        super.showErrorMessage(message);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the tab is shown and billingManager has no product list yet, so later
        // visits do not reload. It calls the base loadProducts because this class's override does
        // nothing.
        if (isVisibleToUser && billingManager.getProductList() == null) {
            super.loadProducts();
        }
    }

    @Override
    public boolean isActive() {
        // Active means resumed, not merely started or visible.
        return isResumed();
    }

    @Override
    public void retryLoad() {
        ((ShopPresenter)getPresenter()).retry();
    }

    @Override
    public Presenter createPresenter() {
        return providePresenter();
    }
}
