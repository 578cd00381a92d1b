/*
 * Pairs a shop view, which shows products, opens an item dialog and consumes a purchase string,
 * with a presenter that starts, stops, refreshes and handles buying.
 */
package com.drabenex.pictionary.ui.shop;

import com.drabenex.pictionary.model.shop.ShopItemV2;
import com.drabenex.pictionary.model.shop.ShopProductsV2;

public interface ShopContract {

    interface View2 {

        void showProducts(ShopProductsV2 products);

        void showItemDialog(ShopItemV2 item);

        void consumePurchase(String userSku_transaction);
    }

    interface Presenter {

        void start();

        void buyItem(ShopItemV2 item);

        void onPurchaseSucceeded(String userSku_transaction);

        void stop();

        void refresh();
    }
}
