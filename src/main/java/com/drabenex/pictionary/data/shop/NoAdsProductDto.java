/*
 * A product kind with only a title, reported as type "NO_ADS". Equality and hashing depend on the
 * title alone. Two instances with the same title, or with both titles null, are equal, and a null
 * title hashes to 0.
 */
package com.drabenex.pictionary.data.shop;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NoAdsProductDto implements ProductDto {
    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String getType() {
        return "NO_ADS";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof NoAdsProductDto) && Intrinsics.areEqual(this.title, ((NoAdsProductDto) other).title));
    }

    @Override
    public int hashCode() {
        String title = this.title;
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NoAdsProductDto(title=" + this.title + ")";
    }
}
