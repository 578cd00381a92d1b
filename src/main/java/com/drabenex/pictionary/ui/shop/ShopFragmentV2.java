/*
 * Runs the shop screen. onCreateView creates a ShopPresenterImpl with this fragment as its
 * ShopContract.View2 and starts it, then inflates and binds the layout. Taps on items in the
 * nested section adapters go to presenter.buyItem. The billing listener is registered on the
 * shared ShopManager instance only between onStart and onStop. Its onMessage callback reports a
 * purchase string to the presenter and posts two events. Selecting this fragment's tab asks the
 * presenter to refresh.
 */
package com.drabenex.pictionary.ui.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.RequestCallback;
import com.drabenex.gamescommon.response.LoginResponse;
import com.drabenex.gamescommon.shop.ShopManager;
import com.drabenex.gamescommon.shop.ShopPresenter;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.data.shop2.ShopProductsUseCase;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener;
import com.drabenex.pictionary.fragment.shop.NotEnoughCurrencyDialogFragment;
import com.drabenex.pictionary.fragment.shop.ShopItemDialogFragment;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.model.shop.ShopItemV2;
import com.drabenex.pictionary.model.shop.ShopItemV2Mapper;
import com.drabenex.pictionary.model.shop.ShopProductsV2;
import com.drabenex.pictionary.service.ProductService;
import com.drabenex.pictionary.storage.ResourceProvider;

public class ShopFragmentV2 extends Fragment implements FragmentPageChangeListener.TabFragmentListener, ShopContract.View2 {

    /**
     * Assigned by ButterKnife.bind in onCreateView through ShopFragmentV2_ViewBinding.
     */
    @BindView(R.id.main_list)
    protected RecyclerView mainRecyclerView;
    /**
     * Filled lazily by getBilling, so read it through that method rather than directly.
     */
    private ShopPresenter billing;
    /**
     * Recreated with the presenter in initDependencies on every onCreateView.
     */
    private ShopSectionAdapter sectionAdapter;
    private ShopContract.Presenter presenter;
    /**
     * Only onMessage changes anything; the other three callbacks just log.
     */
    private RequestCallback billingListener = new RequestCallback() {
        @Override
        public void onFinished() {
            Logger.log("ShopFragment", "BILLING UNSUPPORTED");
        }

        @Override
        public void onSuccess(LoginResponse productId) {
            Logger.log("ShopFragment", "PURCHASE ERROR " + productId.getMessage());
        }

        @Override
        public void onError(Exception error) {
            Logger.log("ShopFragment", "API VERIFICATION EXCEPTION " + error.toString());
        }

        @Override
        public void onMessage(String productId) {
            // Hands the received string to the presenter as the finished purchase, then logs it
            // and posts the two events.
            presenter.onPurchaseSucceeded(productId);
            Logger.log("ShopFragment", "PURCHASE SUCCEEDED " + productId);
            EventPoster.postEmpty();
            EventPoster.postNullInventory();
        }

    };

    public static Fragment newInstance() {
        return new ShopFragmentV2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is null until initDependencies assigns it, so this call must come before
        // startPresenter. Both run on every onCreateView, so a recreated view gets a fresh
        // presenter and adapter.
        initDependencies();
        startPresenter();
        View root = inflater.inflate(R.layout.fragment_shop_v2, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    private void startPresenter() {
        presenter.start();
    }

    private void initDependencies() {
        ProductService productService = ServiceLocator.getProductService();
        // The method reference routes taps from every section's ShopItemAdapter to onItemSelected.
        sectionAdapter = new ShopSectionAdapter(this::onItemSelected, getContext());
        // The presenter gets this fragment as its view, so it reaches the UI only through the
        // View2 methods.
        presenter = new ShopPresenterImpl(ResourceProvider.getInstance(), this, new AnalyticsTracker(), new ShopProductsUseCase(productService));
    }

    private void onItemSelected(ShopItemV2 item) {
        presenter.buyItem(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        getBilling().addListener(billingListener);
    }

    @Override
    public void onStop() {
        // Mirrors onStart: the listener is removed first, then the presenter is stopped.
        getBilling().removeListener(billingListener);
        presenter.stop();
        super.onStop();
    }

    @Override
    public void showProducts(ShopProductsV2 products) {
        // Sections are added to whatever the adapter already holds, and the adapter and a vertical
        // LinearLayoutManager are attached again on each call.
        sectionAdapter.prependItems(products.getSections());
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        mainRecyclerView.setAdapter(sectionAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mainRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void showItemDialog(ShopItemV2 item) {
        ShopItem productToPurchase = toShopItem(item);

        // Only in-game items are checked against the gem balance; for any other item
        // isNotAffordable is false and the item dialog opens.
        if (isNotAffordable(productToPurchase)) {
            NotEnoughCurrencyDialogFragment.newInstance(Currency.GEMS).show(getFragmentManager());
        } else {
            ShopItemDialogFragment.newInstance(productToPurchase).show(getFragmentManager(), "dialog_item");
        }
    }

    private ShopItem toShopItem(ShopItemV2 item) {
        ShopItemV2Mapper itemMapper = new ShopItemV2Mapper();
        return itemMapper.mapToOldBarter(item);
    }

    private boolean isNotAffordable(ShopItem productToPurchase) {
        // Needs an attached fragment, since getActivity() is dereferenced; the gem price is cast
        // to int for CapitalDto.
        return productToPurchase.isInGame() && !((PictionaryApplication) getActivity()
                .getApplication()).getUserSessionManager()
                .canAfford(new CapitalDto(Currency.GEMS, (int) productToPurchase.getGemsPrice()));
    }

    @Override
    public void consumePurchase(String userSku_transaction) {
        // Passes the transaction string straight to the billing instance's purchase method.
        getBilling().purchase(userSku_transaction);
    }

    @Override
    public void onTabSelected() {
        // Each selection of this tab triggers a presenter refresh; deselection does nothing.
        presenter.refresh();
    }

    @Override
    public void onTabDeselected() {

    }

    /**
     * getContext() returns null before the fragment is attached, so the lookup waits for first
     * use; after that the same instance is reused.
     */
    private ShopPresenter getBilling() {
        if (billing == null) {
            billing = ShopManager.getInstance(getContext());
        }
        return billing;
    }
}
