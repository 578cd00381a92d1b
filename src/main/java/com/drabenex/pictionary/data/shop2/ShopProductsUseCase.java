/*
 * Loads the shop catalogue from ProductService and maps the returned ShopProductsDto to the
 * ShopProducts model with toModel. Errors from the service pass through the Single unchanged.
 */
package com.drabenex.pictionary.data.shop2;

import com.drabenex.pictionary.model.shop.ShopProducts;
import com.drabenex.pictionary.model.shop.ShopProductsDto;
import com.drabenex.pictionary.service.ProductService;

import io.reactivex.Single;

public class ShopProductsUseCase {

    private final ProductService productService;

    public ShopProductsUseCase(ProductService productService) {
        this.productService = productService;
    }

    public Single<ShopProducts> loadShopProducts() {
        return productService.getShopProducts()
                .map(ShopProductsDto::toModel);
    }
}
