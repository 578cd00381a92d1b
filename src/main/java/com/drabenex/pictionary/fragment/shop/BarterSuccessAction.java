/*
 * Wraps a ShopView in an RxJava Action whose run calls onBarterSuccess, so ShopBarterPresenter can
 * pass it to doFinally.
 */
package com.drabenex.pictionary.fragment.shop;

import io.reactivex.functions.Action;

final class BarterSuccessAction implements Action {
    private final ShopView view;

    private BarterSuccessAction(ShopView view) {
        this.view = view;
    }

    static Action create(ShopView view) {
        return new BarterSuccessAction(view);
    }

    @Override
    public void run() {
        view.onBarterSuccess();
    }
}
