/*
 * Turns a ShopProducts into a ShopProductsV2. It maps every ShopItem through one shared
 * ShopItemV2Mapper, then groups the results into at most two sections, gems first and coins
 * second. The section ids are the fixed constants, and the display names and colours come from the
 * caller. An empty input list still builds its section, which the filter then drops. The result
 * can therefore hold zero, one or two sections.
 */
package com.drabenex.pictionary.model.shop;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Predicate;
import com.google.common.collect.Lists;

import java.util.List;

public class ShopProductsV2Mapper {

    /**
     * Fixed ids that let callers tell the two sections apart, whatever display names they are
     * given.
     */
    public static final String COINS_SECTION_ID = "COINS";
    public static final String GEMS_SECTION_ID = "GEMS";
    private final ShopItemV2Mapper mapper;

    public ShopProductsV2Mapper() {
        this.mapper = new ShopItemV2Mapper();
    }

    /**
     * With three gem items and no coin items the result holds only the GEMS section, under the
     * name passed as gemSection.
     */
    public ShopProductsV2 mapFromShopProducts(ShopProducts products, String gemSection, String coinSection, int gemsDecorationColor, int coinsDecorationColor) {

        // only sections that contain products are kept
        List<ShopProductsSection> sections = Stream.of(new ShopProductsSection[]{
                getSection(products.getGems(), GEMS_SECTION_ID, gemSection, gemsDecorationColor),
                getSection(products.getCoins(), COINS_SECTION_ID, coinSection, coinsDecorationColor)
        }).filter((Predicate<ShopProductsSection>) shopProductSection -> shopProductSection.getSize() > 0).toList();

        return new ShopProductsV2(sections);

    }

    private ShopItemV2 createShopItemV2(ShopItem item) {
        return mapper.map(item);
    }

    private ShopProductsSection getSection(List<ShopItem> products, String sectionId, String displayName, int decorationColor) {
        List<ShopItemV2> items = mapToItemsV2(products);
        return new ShopProductsSection(sectionId, items, displayName, decorationColor);
    }

    /**
     * Keeps the input order, one ShopItemV2 for each ShopItem; throws if products is null.
     */
    private List<ShopItemV2> mapToItemsV2(List<ShopItem> products) {
        List<ShopItemV2> items = Lists.newArrayList();
        for (ShopItem product : products) {
            items.add(createShopItemV2(product));
        }
        return items;
    }

}
