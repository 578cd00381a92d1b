/*
 * Simplified shop entry: one product id, the goods granted and the price, each held as a Capital.
 */
package com.drabenex.pictionary.model.shop;

import com.drabenex.pictionary.data.reward.Currency;

public class ShopItemV2 {

    private final Capital good;
    private final Capital price;
    private final String productId;

    public ShopItemV2(String productId, Capital good, Capital price) {
        this.productId = productId;
        this.good = good;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The int cast truncates a fractional amount, so 2.7 becomes 2.
     */
    public int getAmount() {
        return (int) good.value;
    }

    public Capital getPrice() {
        return price;
    }

    public Capital getProduct() {
        return good;
    }

    /**
     * A cash price marks a real-money purchase; any other currency is an in-game trade.
     */
    public boolean isIAP() {
        return price.currency == Currency.CASH;
    }

}
