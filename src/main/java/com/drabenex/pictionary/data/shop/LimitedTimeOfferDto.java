/*
 * Mirrors the JSON of one limited-time offer as Gson reads it, each field bound to the key in its
 * annotation and exposed through a read-only getter. Object fields stay null when their key is
 * absent.
 */
package com.drabenex.pictionary.data.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LimitedTimeOfferDto {
    @SerializedName("discount_description")
    private String discountDescription;
    /**
     * This is a primitive long, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("expiration_date_in_millis")
    private long expirationDateInMillis;
    @SerializedName("footer")
    private String footer;
    @SerializedName("id")
    private String id;
    @SerializedName("outstanding")
    private OutstandingItemDto outstanding;
    @SerializedName("product_id")
    private String productId;
    /**
     * Elements are typed only as the ProductDto interface. Reading them needs an adapter
     * registered with Gson that picks a concrete class such as CurrencyProductDto.
     */
    @SerializedName("products")
    private List<ProductDto> products;
    /**
     * A boxed Float, so a missing reference_price reads as null, not 0.
     */
    @SerializedName("reference_price")
    private Float referencePrice;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("title")
    private String title;

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final long getExpirationDateInMillis() {
        return this.expirationDateInMillis;
    }

    public final List<ProductDto> getProducts() {
        return this.products;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final OutstandingItemDto getOutstanding() {
        return this.outstanding;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final Float getReferencePrice() {
        return this.referencePrice;
    }

    public final String getDiscountDescription() {
        return this.discountDescription;
    }

    public final String getFooter() {
        return this.footer;
    }
}
