/*
 * Gson-bound reward payload: an amount, a currency, and a type string exposed through
 * getChestType; Serializable, as is the RoundRewardDto that holds it.
 */
package com.drabenex.pictionary.data.reward;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RewardContentsDto implements Serializable {

    @SerializedName("amount")
    private int amount;

    @SerializedName("currency")
    private Currency currency;

    public String getChestType() {
        return type;
    }

    @SerializedName("type")
    private String type;

    public int getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }
}
