/*
 * Wraps the capitals list of a level-up reward as Gson reads it. The list may be null: the
 * no-argument constructor sets null, and equals and hashCode accept it. A null list hashes to 0,
 * and two null lists compare as equal through Intrinsics.areEqual.
 */
package com.drabenex.pictionary.data.levelup.response;

import com.drabenex.pictionary.data.price.PriceDto;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LevelUpRewardResponse {

    @SerializedName("capitals")
    private final List<PriceDto> capitals;

    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (!(p instanceof LevelUpRewardResponse))
                return false;
            LevelUpRewardResponse levelUpRewardResponse = (LevelUpRewardResponse) p;
            if (!Intrinsics.areEqual(this.capitals, levelUpRewardResponse.capitals))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<PriceDto> list = this.capitals;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "LevelUpRewardResponse(capitals=" + this.capitals + ")";
    }

    public final List<PriceDto> getCapitals() {
        return this.capitals;
    }

    public LevelUpRewardResponse() {
        // Mask 1 covers the only argument, so capitals falls back to null.
        this((List) null, 1, (DefaultConstructorMarker) null);
    }

    @SuppressWarnings("unchecked")
    public LevelUpRewardResponse(List<? extends PriceDto> capitals) {
        // The cast lets a list of any PriceDto subtype be stored under the field's List<PriceDto>
        // type, and it is unchecked because generic types are erased at runtime.
        this.capitals = (List<PriceDto>) capitals;
    }

    // Default-argument constructor: each set bit in the mask replaces that argument with its default
    public LevelUpRewardResponse(List capitals, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (List) null : capitals);
    }
}
