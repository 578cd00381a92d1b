/*
 * Describes a shop product that grants an amount of a currency; Gson fills it from the JSON keys
 * in the annotations, and it reports itself as type "CURRENCY" through ProductDto. equals,
 * hashCode and toString all use the same four fields: title, amount, currency and tierWeight. So
 * two instances read from identical JSON compare equal and hash alike.
 */
package com.drabenex.pictionary.data.shop;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyProductDto implements ProductDto {
    @SerializedName("amount")
    private int amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("tier_weight")
    private int tierWeight;
    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final int getTierWeight() {
        return this.tierWeight;
    }

    @Override
    public String getType() {
        return "CURRENCY";
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once. Any other object must be a CurrencyProductDto
        // whose four fields all match. Intrinsics.areEqual treats two null titles or two null
        // currencies as equal.
        if (this != other) {
            if (other instanceof CurrencyProductDto) {
                CurrencyProductDto otherProduct = (CurrencyProductDto) other;
                if (!Intrinsics.areEqual(this.title, otherProduct.title)) {
                    return false;
                }
                if (!(this.amount == otherProduct.amount)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.currency, otherProduct.currency)) {
                    return false;
                }
                if (!(this.tierWeight == otherProduct.tierWeight)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // This is a 31-multiplier fold with null strings hashed as 0. For example, a null title
        // and amount 5 give (0*31 + 5)*31 = 155 before the currency is added.
        int result = (((title != null ? title.hashCode() : 0) * 31) + this.amount) * 31;
        String currency = this.currency;
        return ((result + (currency != null ? currency.hashCode() : 0)) * 31) + this.tierWeight;
    }

    @Override
    public String toString() {
        return "CurrencyProductDto(title=" + this.title + ", amount=" + this.amount + ", currency=" + this.currency + ", tierWeight=" + this.tierWeight + ")";
    }
}
