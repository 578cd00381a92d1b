/*
 * Shop product carrying only a title, always reporting type "NO_ADS". It defines no equals or
 * hashCode, so instances compare by identity, including inside offer item lists.
 */
package com.drabenex.pictionary.data.shop2;

import kotlin.jvm.internal.Intrinsics;

public final class NoAdsProduct implements ShopProduct {

    private final String title;

    private final String type;

    public NoAdsProduct(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
        this.type = "NO_ADS";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return type;
    }
}
