package com.drabenex.pictionary.fragment.shop;

import io.b.d.a_2;

/**
 * Action whose only effect is telling the view that the barter succeeded. Instances are built
 * through create.
 */
final class BarterSuccessAction implements a_2 {
    private final ShopView view;

    private BarterSuccessAction(ShopView view) {
        this.view = view;
    }

    static a_2 create(ShopView view) {
        return new BarterSuccessAction(view);
    }

    @Override
    public void a() {
        view.onBarterSuccess();
    }
}
