/*
 * Shop item that trades one in-game amount for another: the server JSON fills the product id, a
 * price and the goods it grants, each as a CapitalDto. The getters expose those two amounts
 * through the ShopItem interface. The fields that only matter for store purchases return 0 or
 * null. A display price is looked up from the shop manager by id, with a formatted default as the
 * fallback.
 */
package com.drabenex.pictionary.model.shop;

import android.text.TextUtils;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Locale;

public class BarterProduct implements ShopItem {

    @SerializedName("product_id")
    String productId;

    @SerializedName("barter_price")
    CapitalDto barterPrice;

    @SerializedName("barter_product")
    CapitalDto barterProduct;

    /**
     * Builds both CapitalDto values from plain currency and amount pairs, the same shape that
     * ShopItemV2Mapper.mapToOldBarter supplies.
     */
    public BarterProduct(String productId, Currency priceCurrency, int priceAmount, Currency productCurrency, int productAmount) {
        this.productId = productId;
        this.barterPrice = new CapitalDto(priceCurrency, priceAmount);
        this.barterProduct = new CapitalDto(productCurrency, productAmount);

    }

    @Override
    public String getId() {
        return productId;
    }

    @Override
    public int getAmount() {
        return barterProduct.getAmount();
    }

    /**
     * Returns the price amount as a float whatever currency barterPrice holds.
     */
    @Override
    public float getGemsPrice() {
        return barterPrice.getAmount();
    }

    /**
     * Barter items carry no cash price, so this is always 0.
     */
    @Override
    public float getPrice() {
        return 0;
    }

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public Date getDueDate() {
        return null;
    }

    @Override
    public CapitalDto getCurrencyInfo() {
        return barterProduct;
    }

    @Override
    public CapitalDto getCost() {
        return barterPrice;
    }

    /**
     * Always true, so ShopItemV2Mapper maps the granted goods to COINS.
     */
    @Override
    public boolean isInGame() {
        return true;
    }

    @Override
    public String getLocalizedProductPrice() {
        // The shop manager is keyed by this product id, and an empty or null result falls through
        // to getDefPrice.
        String value = PictionaryApplication.getInstance().getShopManager().getLocalizedPrice(getId());
        return TextUtils.isEmpty(value) ? getDefPrice() : value;
    }

    public String getDefPrice() {
        // Locale.ENGLISH keeps the decimal point a dot; since getPrice is 0 here the result is "$
        // 0.00 ".
        return String.format(Locale.ENGLISH, "$ %.2f ", getPrice());
    }

    @Override
    public boolean isPromoted() {
        return false;
    }

}
