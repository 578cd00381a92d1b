/*
 * Shop item for a real-money store purchase, filled by Gson from the server list JSON. It carries
 * a cash price, a gem quantity, an image and per-store product ids. Its id is the Google Play
 * default id, and that id also keys the localized price lookup. Cost and currency info are built
 * fresh on every call from price and quantity.
 */
package com.drabenex.pictionary.model.shop;

import android.text.TextUtils;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Locale;

public class IapProduct implements ShopItem {

    int quantity;
    String type;
    String name;
    String image;
    float price;
    /**
     * JSON keys "isActive" and "isShowable" map onto the shorter field names.
     */
    @SerializedName("isActive")
    boolean active;
    @SerializedName("isShowable")
    boolean showable;
    @SerializedName("app_item_type")
    String appItemType;

    @SerializedName("product_ids")
    ProductIds productIds;

    /**
     * Dereferences productIds.googleStore, so both must be present in the JSON or this throws
     * NullPointerException.
     */
    @Override
    public String getId() {
        return productIds.googleStore.defaultId;
    }

    @Override
    public int getAmount() {
        return quantity;
    }

    /**
     * IAP items have no gem price, so this is always 0.
     */
    @Override
    public float getGemsPrice() {
        return 0;
    }

    @Override
    public float getPrice() {
        return price;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public Date getDueDate() {
        return null;
    }

    /**
     * Always GEMS with the purchased quantity, as a new object each call.
     */
    @Override
    public CapitalDto getCurrencyInfo() {
        return new CapitalDto(Currency.GEMS,quantity);
    }

    /**
     * The int cast truncates the price, so 4.99 becomes a CASH cost of 4.
     */
    @Override
    public CapitalDto getCost() {
        return new CapitalDto(Currency.CASH,(int)getPrice());
    }

    /**
     * Always false, so ShopItemV2Mapper maps the goods to GEMS and the price to CASH.
     */
    @Override
    public boolean isInGame() {
        return false;
    }

    @Override
    public String getLocalizedProductPrice() {
        String value = PictionaryApplication.getInstance().getShopManager().getLocalizedPrice(getId());
        return TextUtils.isEmpty(value) ? getDefPrice() : value;
    }

    public String getDefPrice() {
        // Fallback when the shop manager has no localized string, for example price 4.99 gives "$
        // 4.99 ".
        return String.format(Locale.ENGLISH, "$ %.2f ", getPrice());
    }

    @Override
    public boolean isPromoted() {
        return false;
    }

    /**
     * One ProductId per store, keyed in the JSON by the upper-case store names.
     */
    public static class ProductIds {

        @SerializedName("FACEBOOK")
        ProductId facebook;

        @SerializedName("GOOGLEPLAY")
        ProductId googleStore;

        @SerializedName("AMAZON")
        ProductId amazon;

        @SerializedName("APPSTORE")
        ProductId appStore;

    }

    public static class ProductId {

        @SerializedName("DEFAULT")
        String defaultId;

    }

}
