/*
 * Converts between the ShopItem form and ShopItemV2, and back to a BarterProduct.
 */
package com.drabenex.pictionary.model.shop;

import com.drabenex.pictionary.data.reward.Currency;

public class ShopItemV2Mapper {

    public ShopItemV2 map(ShopItem item) {
        Capital price = getPrice(item);
        // For example, an IapProduct with quantity 100 and price 4.99 becomes goods GEMS 100 and
        // price CASH 4.99.
        Capital product = (item.isInGame())
                ? new Capital(Currency.COINS, item.getAmount())
                : new Capital(Currency.GEMS, item.getAmount());

        return new ShopItemV2(item.getId(), product, price);
    }

    private Capital getPrice(ShopItem item) {
        // Barter prices are always labelled GEMS here, whatever currency the item's own cost
        // holds.
        return (isBarter(item))
                ? new Capital(Currency.GEMS, item.getGemsPrice())
                : new Capital(Currency.CASH, item.getPrice());
    }

    private boolean isBarter(ShopItem item) {
        return BarterProduct.class.isInstance(item);
    }

    /**
     * Both amounts are truncated to int, so a price of 2.7 becomes 2 in the rebuilt BarterProduct.
     */
    public ShopItem mapToOldBarter(ShopItemV2 item) {
        return new BarterProduct(
                item.getProductId(),
                item.getPrice().currency,
                (int) item.getPrice().value,
                item.getProduct().currency,
                (int) item.getProduct().value
        );
    }
}
