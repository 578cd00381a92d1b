/*
 * Callbacks MiniShopPresenter uses to show wallet amounts with the not-enough title, fill product
 * slots, open an in-game item dialog and start a store purchase.
 */
package com.drabenex.pictionary.fragment.minishop;

import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.mvp.ErrorHandler;

import java.util.List;

public interface MiniShopView extends ErrorHandler {

    void showNotEnoughCurrency(Currency currency, int coins, int gems);

    void trackItemSelected(ShopItem item);

    void showProducts(List<ShopItem> items);

    void showItemDialog(ShopItem item);
}
