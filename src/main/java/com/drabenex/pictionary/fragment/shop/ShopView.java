/*
 * Callbacks that ShopBarterPresenter uses to show loading, refreshed balances and barter
 * completion.
 */
package com.drabenex.pictionary.fragment.shop;

public interface ShopView {
    void showLoading();

    void showCapital();

    void hideLoading();

    void onBarterSuccess();
}
