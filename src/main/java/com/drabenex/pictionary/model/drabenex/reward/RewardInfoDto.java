/*
 * Gson-mapped chest details (opening and advance times, coin range, copy count) that toModel packs
 * into a ChestRewardData. SlotDto and SlotFreeDto call it while building a Chest.
 */
package com.drabenex.pictionary.model.drabenex.reward;

import com.drabenex.pictionary.reward2.ChestRewardData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RewardInfoDto implements Serializable {

    @SerializedName("total_copies_amount") private int totalCopiesAmount;
    @SerializedName("max_coins_range") private int maxCoinsRange;
    @SerializedName("min_coins_range") private int minCoinsRange;
    @SerializedName("opening_time_in_seconds") private int openingTimeInSeconds;
    /**
     * Read only by toModel; no getter exposes it.
     */
    @SerializedName("advance_time_in_seconds") private int advanceTimeInSeconds;

    public int getTotalCopiesAmount() {
        return totalCopiesAmount;
    }

    public int getMaxCoinsRange() {
        return maxCoinsRange;
    }

    public int getMinCoinsRange() {
        return minCoinsRange;
    }

    public int getOpeningTimeInSeconds() {
        return openingTimeInSeconds;
    }

    public ChestRewardData toModel() {
        // Argument order differs from field order: opening time, min coins, max coins, copies,
        // advance time. Fields missing from the JSON arrive here as 0.
        return new ChestRewardData(openingTimeInSeconds, minCoinsRange, maxCoinsRange, totalCopiesAmount, advanceTimeInSeconds);
    }
}
