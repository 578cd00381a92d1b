/*
 * Pairs one ShopProduct with a subtitle, as held by a LimitedTimeOffer, and compares by those two
 * values. Both are required to be non-null.
 */
package com.drabenex.pictionary.data.shop2;

import kotlin.jvm.internal.Intrinsics;

public final class OutstandingItem {

    private final ShopProduct product;

    private final String subTitle;

    public OutstandingItem(ShopProduct product, String subTitle) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        Intrinsics.checkParameterIsNotNull(subTitle, "subTitle");
        this.product = product;
        this.subTitle = subTitle;
    }

    public final ShopProduct getProduct() {
        return product;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OutstandingItem) {
                OutstandingItem item = (OutstandingItem) other;
                // Product equality is delegated to the concrete product's equals, so two items
                // holding distinct NoAdsProduct instances differ even when their titles match.
                if ((Intrinsics.areEqual(product, item.product))
                    && (Intrinsics.areEqual(subTitle, item.subTitle))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes product*31+subTitle, with a null counting as 0. With a product hash of 5 and
     * subtitle "a" (97): 5*31=155, 155+97=252. The product part depends on the concrete type's
     * hashCode.
     */
    public int hashCode() {
        int firstHash;
        ShopProduct productValue = product;
        int secondHash;
        if (productValue != null) {
            firstHash = productValue.hashCode();
        } else {
            firstHash = 0;
        }
        firstHash *= 31;
        String subTitleValue = subTitle;
        if (subTitleValue != null) {
            secondHash = subTitleValue.hashCode();
        } else {
            secondHash = 0;
        }
        return firstHash + secondHash;
    }

    public String toString() {
        return "OutstandingItem(product=" + product + ", subTitle=" + subTitle + ")";
    }
}
