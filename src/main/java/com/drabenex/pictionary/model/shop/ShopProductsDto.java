/*
 * Gson target for the shop response. It holds the barter list and the IAP list, and turns them
 * into a ShopProducts.
 */
package com.drabenex.pictionary.model.shop;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShopProductsDto {
    @SerializedName("barter_products")
    private List<BarterProduct> barterProducts;
    @SerializedName("list")
    private List<IapProduct> iapProducts;

    public List<ShopItem> getBarterProducts() {
        // A missing JSON key leaves the field null, so this returns an empty list; otherwise it
        // returns a new copy the caller may modify.
        return (barterProducts == null) ? new ArrayList<>() : new ArrayList<>(barterProducts);
    }

    public List<ShopItem> getIapProducts() {
        return (iapProducts == null) ? new ArrayList<>() : new ArrayList<>(iapProducts);
    }

    public ShopProducts toModel() {
        // IAP items go in the gems slot and barter items in the coins slot, matching the
        // currencies ShopItemV2Mapper assigns.
        return new ShopProducts(getIapProducts(), getBarterProducts());
    }
}
