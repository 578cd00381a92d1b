/*
 * Shows one shop item and lets the user buy it, either as a dialog pushed below the action bar or
 * in screen mode without that offset. onCreate reads the arguments chosen by the two factories and
 * builds the ShopBarterPresenter. The presenter calls back through ShopView: showLoading disables
 * the buy area, hideLoading fills in price, amount and icon, onBarterSuccess re-enables the buy
 * area, and showCapital plays the purchase sequence. The barter is disposed in onPause, and view
 * bindings are released in onDestroyView.
 */
package com.drabenex.pictionary.fragment.shop;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.fragment.FullScreenDialogFragment;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.utils.ShopIcons;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.view.IconButton;

import java.util.Locale;

public class ShopItemDialogFragment extends FullScreenDialogFragment implements ShopView {

    @BindString(R.string.confirm)
    protected String mConfirmString;

    @BindView(R.id.fragment_shop_item_dialog_button)
    protected IconButton mBuyButton;
    @BindView(R.id.fragment_shop_item_dialog_amount)
    protected TextView mAmountText;
    @BindView(R.id.fragment_shop_item_dialog_image)
    protected ImageView mImageView;
    @BindView(R.id.fragment_shop_item_dialog_title)
    protected View mTitleView;
    @BindView(R.id.fragment_shop_item_dialog_congrats)
    protected View mCongratsView;
    @BindView(R.id.fragment_shop_item_dialog_button_container)
    protected View buttonPurchase;

    private ShopItem item;
    private boolean screenMode;
    private ShopBarterPresenter presenter;
    private Unbinder unbinder;
    /**
     * Given the purchased item once the success delay ends; null means no one is notified.
     */
    private PurchaseListener listener;

    public static ShopItemDialogFragment newInstance(ShopItem item) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("ShopItem", item);
        // With ScreenMode false, onStart gives the dialog a top margin equal to the action bar
        // height.
        bundle.putBoolean("ScreenMode", false);

        ShopItemDialogFragment fragment = new ShopItemDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShopItemDialogFragment newScreenInstance(ShopItem item) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("ShopItem", item);
        // With ScreenMode true, onStart skips the top-margin adjustment.
        bundle.putBoolean("ScreenMode", true);

        ShopItemDialogFragment fragment = new ShopItemDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            item = (ShopItem) bundle.getSerializable("ShopItem");
            screenMode = bundle.getBoolean("ScreenMode");
        }

        // The presenter is built before any view exists, and it needs an attached activity to
        // reach the application's user session.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shop_item_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        // INVISIBLE, rather than GONE, keeps the space for the congratulations view, so the layout
        // does not shift when showCapital reveals it.
        mCongratsView.setVisibility(View.INVISIBLE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is told only once the views are bound.
        presenter.onBarterHidden();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!screenMode) {
            adjustTopMargin();
        }
    }

    @Override
    public void onPause() {
        // Disposed before super.onPause, so a pending barter stops when the dialog leaves the
        // foreground.
        presenter.disposeBarter();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields and detaches the click listeners; a second call would throw.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {

        // In-game items are priced in gems: the price is cast to int and shown with a trailing
        // space next to the green gem icon, so a gem price of 12 reads "12 ". Other items show the
        // store's localized price with no icon.
        if (item.isInGame()) {
            mBuyButton.setDrawable(R.drawable.ic_general_gem_green);
            mBuyButton.setText(String.format(Locale.ENGLISH, "%d ", (int)item.getGemsPrice()));
        } else {
            mBuyButton.setDrawable(null);
            mBuyButton.setText(item.getLocalizedProductPrice());
        }
        // An amount of 5 reads "x5"; Locale.ENGLISH gives ASCII digits whatever the device locale.
        mAmountText.setText(String.format(Locale.ENGLISH, "x%d", item.getAmount()));
        mImageView.setImageResource(ShopIcons.getMarketPopupIcon(item));
    }

    private ShopBarterPresenter createPresenter() {

        return new ShopBarterPresenter(this,
                ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager(),
                new AnalyticsTracker(), ServiceLocator.getProductService());
    }

    @OnClick(R.id.fragment_currency_dismiss)
    void dismissClicked() {
        dismiss();
    }

    @OnClick(R.id.fragment_shop_item_dialog_button_container)
    public void buyClicked() {
        // The whole item goes to the presenter, which decides how to barter for it.
        presenter.barterProduct(item);
    }

    @Override
    public void showCapital() {
        mCongratsView.setVisibility(View.VISIBLE);
        buttonPurchase.setVisibility(View.INVISIBLE);
        mTitleView.setVisibility(View.INVISIBLE);

        // After 2000 ms the dialog closes, and then the listener, if one is set, gets the item;
        // the coin sound below starts right away, before the delay ends.
        new Handler().postDelayed(() -> {
            dismiss();
            if (listener != null) {
                listener.onItemPurchased(item);
            }
        }, 2000);

        SoundPlayer.playSound(R.raw.sfx_coins);
    }

    @Override
    public void showLoading() {
        // A disabled container takes no clicks, so buyClicked cannot fire again until
        // onBarterSuccess re-enables it.
        buttonPurchase.setEnabled(false);
    }

    @Override
    public void onBarterSuccess() {
        buttonPurchase.setEnabled(true);
    }


    /**
     * Applies only while a dialog exists: the theme's action bar height is converted to pixels
     * (for example 56dp at density 3 gives 168 px) and set as the root view's top margin. The cast
     * expects the root view's layout params to be FrameLayout params.
     */
    protected void adjustTopMargin() {

        if (getDialog() != null) {
            TypedValue tv = new TypedValue();
            Resources.Theme theme = getActivity().getTheme();
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int topMargin = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                FrameLayout.LayoutParams dialogViewLayoutParams =
                        (FrameLayout.LayoutParams) getView().getLayoutParams();
                dialogViewLayoutParams.topMargin = topMargin;
            }
        }
    }

    /**
     * Receives the purchased item after the success sequence has closed the dialog.
     */
    public interface PurchaseListener {
        void onItemPurchased(ShopItem item);
    }
}
