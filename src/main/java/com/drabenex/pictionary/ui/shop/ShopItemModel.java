package com.drabenex.pictionary.ui.shop;

import com.drabenex.pictionary.model.shop.ShopItemV2;

/**
 * What one shop cell shows: the amount, the product art, the price art and text, and the item
 * that a tap hands on.
 */
public class ShopItemModel {

    public final String amountText;
    public final int marketIcon;
    public final int priceIcon;
    public final String priceText;
    public final ShopItemV2 shopItem;

    public ShopItemModel(String amountText, int marketIcon, int priceIcon, String priceText, ShopItemV2 shopItem) {
        this.amountText = amountText;
        this.marketIcon = marketIcon;
        this.priceIcon = priceIcon;
        this.priceText = priceText;
        this.shopItem = shopItem;
    }
}
