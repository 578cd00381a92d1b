/*
 * Supplies gem items from the shop catalogue, keeping only those whose id appears in the
 * NameProvider's names.
 */
package com.drabenex.pictionary.shop;

import com.drabenex.pictionary.names.NameProvider;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.model.shop.ShopProducts;
import com.drabenex.pictionary.model.shop.ShopProductsDto;
import com.drabenex.pictionary.service.ProductService;

import io.reactivex.functions.Predicate;
import io.reactivex.Single;

import java.util.List;

public class ShopGemsProvider {

    private final ProductService productService;
    private NameProvider inventory;

    public ShopGemsProvider(ProductService productService, NameProvider inventory) {
        this.productService = productService;
        this.inventory = inventory;
    }

    public Single<List<ShopItem>> getGemItems() {
        // The products object is converted to the model and its gem list is flattened into single
        // items. Each item is filtered through isOwned, and the survivors are collected back into
        // one list, so no matches gives an empty list.
        return productService.getShopProducts().map(ShopProductsDto::toModel)
                .flattenAsObservable(ShopProducts::getGems)
                .filter((Predicate<ShopItem>) item -> isOwned(item)).toList();
    }

    /**
     * getNames is called again for every gem item rather than once per request.
     */
    private boolean isOwned(ShopItem item) {
        return inventory.getNames().contains(item.getId());
    }

}
