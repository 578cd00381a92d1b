/*
 * One titled group of ShopItemV2 entries, with a fixed section id, a display name and an int
 * decoration colour passed through unchanged.
 */
package com.drabenex.pictionary.model.shop;

import java.util.List;

public class ShopProductsSection {

    private final String sectionId;
    private final List<ShopItemV2> shopProducts;
    private final String displayName;
    private int decorationColor;

    public ShopProductsSection(String sectionId, List<ShopItemV2> shopProducts, String displayName, int decorationColor) {
        this.sectionId = sectionId;
        this.shopProducts = shopProducts;
        this.displayName = displayName;
        this.decorationColor = decorationColor;
    }

    /**
     * Read by ShopProductsV2Mapper to drop sections that have no products.
     */
    public int getSize() {
        return shopProducts.size();
    }

    public List<ShopItemV2> getProducts() {
        return shopProducts;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public int getDecorationColor() {
        return decorationColor;
    }

}
