/*
 * Holds the ordered list of shop sections that ShopProductsV2Mapper built.
 */
package com.drabenex.pictionary.model.shop;

import java.util.List;

public class ShopProductsV2 {

    private final List<ShopProductsSection> sections;

    public ShopProductsV2(List<ShopProductsSection> sections) {
        this.sections = sections;
    }

    public List<ShopProductsSection> getSections() {
        return sections;
    }

}
