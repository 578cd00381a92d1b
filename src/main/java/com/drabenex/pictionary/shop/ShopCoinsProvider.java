/*
 * Supplies the shop's coin items. It maps ProductService's Single of shop products from its
 * transfer object to the model and emits the coin list; errors from the service pass through
 * unchanged.
 */
package com.drabenex.pictionary.shop;

import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.service.ProductService;

import io.reactivex.Single;

import java.util.List;

public class ShopCoinsProvider {

    private final ProductService productService;

    public ShopCoinsProvider(ProductService productService) {
        this.productService = productService;
    }

    public Single<List<ShopItem>> getCoinItems() {
        return productService.getShopProducts().map(dto -> {
            return dto.toModel().getCoins();
        });
    }

}
