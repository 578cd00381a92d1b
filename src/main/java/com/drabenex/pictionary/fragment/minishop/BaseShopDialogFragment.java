/*
 * Base class for full-screen shop dialogs that hands lifecycle and view creation to a
 * FragmentDelegate holding the MVP presenter, while the store-side shop state lives in the
 * inherited presenter field. onCreate must run first, because onCreateView, the resume and pause
 * calls and getPresenter all go through the delegate it builds. When the delegate reports
 * readiness through onReady, the Back key is wired to the MVP presenter's onBackPressed.
 * Subclasses call loadProductsIfNeeded to fill the shop product list when the user is logged in.
 */
package com.drabenex.pictionary.fragment.minishop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.drabenex.gamescommon.datasource.AbusiveReportDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.shop.ProductListFragment;
import com.drabenex.gamescommon.shop.ShopPresenter;
import com.drabenex.gamescommon.shop.dto.ProductListDTO;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.fragment.FragmentContract;
import com.drabenex.pictionary.fragment.FragmentDelegate;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.shop.ShopProductListBuilder;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.mvp.ErrorHandler;
import com.drabenex.pictionary.mvp.Presenter;

public abstract class BaseShopDialogFragment<T extends Presenter> extends ProductListFragment implements FragmentContract, ErrorHandler {

    /**
     * Created in onCreate; every lifecycle and presenter call below goes through it, so none of
     * them may run before onCreate.
     */
    private FragmentDelegate<T> presenterDelegate;

    protected LoginDataSource loginDataSource;

    protected AbusiveReportDataSource productDataSource;

    /**
     * Holds the application's user session manager, set in onCreateDialog; loadProductsIfNeeded
     * only reads its logged-in state.
     */
    private WalletFacade networkChecker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        networkChecker = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Android requires requestFeature before the dialog's content is set and throws otherwise,
        // so it is called right after the dialog is built.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The same sound plays again in onDismiss, so opening and closing sound alike.
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        return d;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown embedded rather than as a dialog, so the
        // window changes are skipped then.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
            // An alpha of 1 out of 255 makes the window background almost fully transparent, so
            // the fragment's own layout is what shows.
            ColorDrawable colorDrawable = new ColorDrawable(Color.argb(1, 0xFF, 0x00, 0x00));
            getDialog().getWindow().setBackgroundDrawable(colorDrawable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate = new FragmentDelegate<>(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return presenterDelegate.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        presenterDelegate.setMenuVisible(menuVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // The delegate releases its view state before the superclass tears the view down.
        presenterDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onUnknownError() {
        presenterDelegate.showUnknownError();
    }

    @Override
    public void setupViews(View view) {

    }

    @Override
    public void onReady() {
        setupBackKeyListener();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        super.onDismiss(dialog);
    }

    protected T getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onViewShown() {

    }

    @Override
    public void onViewHidden() {

    }

    public void showDialog(FragmentManager fragmentManager) {
        // The class name is the fragment tag, so every MiniShopDialogFragment shown gets the same
        // tag.
        super.show(fragmentManager, getClass().getName());
    }

    /**
     * True means the presenter consumed Back; false leaves it to the dialog, which normally
     * dismisses.
     */
    public boolean onBackPressed() {
        return getPresenter().onBackPressed();
    }

    @Override
    public boolean hasValidArguments(Bundle arguments) {
        return true;
    }

    private void setupBackKeyListener() {
        if (getDialog() == null) {
            return;
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only Back is routed; returning false for other keys leaves them to the dialog's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return onBackPressed();
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Runs on the caller's thread here; the injector subclass overrides it to run this body on a
     * background executor.
     */
    protected void loadProductsIfNeeded() {
        // When not logged in nothing is fetched and the shop list stays as it was.
        if (!networkChecker.isLoggedIn()) {
            return;
        }

        try {
            // Fetches only while the shop presenter has no list, so later onStart calls reuse the
            // first list.
            if (presenter.getProductList() == null) {
                ProductListDTO productList = productDataSource.getProductList();
                presenter.setProductList(new ShopProductListBuilder(productList).build());
            }
        } catch (Exception exception) {
            Logger.error(ShopPresenter.class.getSimpleName(), exception.getMessage());
        }
    }
}
