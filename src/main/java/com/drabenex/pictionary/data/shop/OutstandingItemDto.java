/*
 * Pairs one highlighted product with a subtitle, read by Gson from the "product" and "subtitle"
 * keys. equals and hashCode use the product's own equals and hashCode. So the concrete ProductDto
 * class decides whether two items match.
 */
package com.drabenex.pictionary.data.shop;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OutstandingItemDto {
    @SerializedName("product")
    private ProductDto product;
    /**
     * The serialized key is "subtitle" while the field is subTitle. Renaming the field does not
     * change the JSON.
     */
    @SerializedName("subtitle")
    private String subTitle;

    public final ProductDto getProduct() {
        return this.product;
    }

    public final String getSubtitle() {
        return this.subTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutstandingItemDto)) {
            return false;
        }
        OutstandingItemDto outstandingItemDto = (OutstandingItemDto) other;
        return Intrinsics.areEqual(this.product, outstandingItemDto.product) && Intrinsics.areEqual(this.subTitle, outstandingItemDto.subTitle);
    }

    @Override
    public int hashCode() {
        ProductDto productDto = this.product;
        // For example, a null product with subtitle "x" hashes to 0*31 + "x".hashCode().
        int result = (productDto != null ? productDto.hashCode() : 0) * 31;
        String subTitle = this.subTitle;
        return result + (subTitle != null ? subTitle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OutstandingItemDto(product=" + this.product + ", subTitle=" + this.subTitle + ")";
    }
}
