/*
 * Builds a new ProductListDTO whose list holds the given DTO's products followed by six hard-coded
 * products. Each hard-coded product has only a price and a product id set. The input list is
 * copied into a fresh ArrayList before adding, so the given DTO is left unchanged.
 */
package com.drabenex.pictionary.ui.shop;

import com.drabenex.gamescommon.shop.dto.ProductDTO;
import com.drabenex.gamescommon.shop.dto.ProductListDTO;

import java.util.ArrayList;

// Appends fixed pack products to the given product list.
public class ShopProductListBuilder {

    /**
     * Source products; build only reads this and never modifies it.
     */
    private ProductListDTO products;

    public ShopProductListBuilder(ProductListDTO products) {
        this.products = products;
    }

    /**
     * Can be called more than once, and each call returns a new DTO. With 3 input products the
     * result holds 9, with the starter pack at index 3.
     */
    public ProductListDTO build() {
        ProductListDTO dto = new ProductListDTO();
        dto.setList(buildProductList());
        return dto;
    }

    private ArrayList<ProductDTO> buildProductList() {
        // Copying first keeps the input products in front in their original order. A null
        // getList() makes this constructor throw NullPointerException.
        ArrayList<ProductDTO> list = new ArrayList<>(products.getList());
        // The add order fixes the result order: starter, promo pack, then tiers 1, 2, 5 and 10.
        list.add(starterPackProduct());
        list.add(promoPackProduct());
        list.add(promoTier1Product());
        list.add(promoTier2Product());
        list.add(promoTier5Product());
        list.add(promoTier10Product());
        return list;
    }

    private ProductDTO starterPackProduct() {
        ProductDTO dto = new ProductDTO();
        // Prices are floats, so 4.99f is stored as the nearest float, not exactly 4.99; every
        // other ProductDTO field keeps its default.
        dto.setPrice(4.99f);
        dto.setProductId("com.drabenex.pictionary.starter.pack.v1");
        return dto;
    }

    private ProductDTO promoPackProduct() {
        ProductDTO dto = new ProductDTO();
        dto.setPrice(4.99f);
        dto.setProductId("com.drabenex.pictionary.promo.pack.v1");
        return dto;
    }

    private ProductDTO promoTier1Product() {
        ProductDTO dto = new ProductDTO();
        dto.setPrice(0.99f);
        dto.setProductId("com.drabenex.pictionary.promo.pack.tier1");
        return dto;
    }

    private ProductDTO promoTier2Product() {
        ProductDTO dto = new ProductDTO();
        dto.setPrice(1.99f);
        dto.setProductId("com.drabenex.pictionary.promo.pack.tier2");
        return dto;
    }

    private ProductDTO promoTier5Product() {
        ProductDTO dto = new ProductDTO();
        dto.setPrice(4.99f);
        dto.setProductId("com.drabenex.pictionary.promo.pack.tier5");
        return dto;
    }

    private ProductDTO promoTier10Product() {
        ProductDTO dto = new ProductDTO();
        dto.setPrice(9.99f);
        dto.setProductId("com.drabenex.pictionary.promo.pack.tier10");
        return dto;
    }
}
