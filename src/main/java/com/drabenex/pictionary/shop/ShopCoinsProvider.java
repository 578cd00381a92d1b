package com.drabenex.pictionary.shop;

import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.service.ProductService;

import io.b.u;

import java.util.List;

public class ShopCoinsProvider {

    private final ProductService productService;

    public ShopCoinsProvider(ProductService productService) {
        this.productService = productService;
    }

    /**
     * Coins come straight from the shop model's coin list, with no ownership check, unlike
     * getGemItems.
     */
    public u<List<ShopItem>> getCoinItems() {
        return productService.getShopProducts().d(dto -> {
            return dto.toModel().getCoins();
        });
    }

}
