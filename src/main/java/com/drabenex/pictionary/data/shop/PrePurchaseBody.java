/*
 * JSON request body for the pre-purchase call. It carries one promotion id, which Gson writes
 * under the key limited_time_offer_id. The id is required at construction and compared by value in
 * equals and hashCode.
 */
package com.drabenex.pictionary.data.shop;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrePurchaseBody {
    @SerializedName("limited_time_offer_id")
    private final String promotionId;

    public PrePurchaseBody(String promotionId) {
        Intrinsics.checkParameterIsNotNull(promotionId, "promotionId");
        this.promotionId = promotionId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof PrePurchaseBody) && Intrinsics.areEqual(this.promotionId, ((PrePurchaseBody) other).promotionId));
    }

    @Override
    public int hashCode() {
        String str = this.promotionId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PrePurchaseBody(promotionId=" + this.promotionId + ")";
    }
}
