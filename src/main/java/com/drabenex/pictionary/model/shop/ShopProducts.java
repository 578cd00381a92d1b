/*
 * Holds the two product lists as handed in; the lists are not copied.
 */
package com.drabenex.pictionary.model.shop;

import java.util.List;

public class ShopProducts {
    private final List<ShopItem> gems;
    private final List<ShopItem> coins;

    public ShopProducts(List<ShopItem> gems, List<ShopItem> coins) {
        this.gems = gems;
        this.coins = coins;
    }

    public List<ShopItem> getGems() {
        return gems;
    }

    public List<ShopItem> getCoins() {
        return coins;
    }
}
