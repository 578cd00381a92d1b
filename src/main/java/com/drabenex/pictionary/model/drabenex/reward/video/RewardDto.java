/*
 * One video reward, an amount and a currency, mapped into a Reward keyed by the currency's
 * identifier.
 */
package com.drabenex.pictionary.model.drabenex.reward.video;

import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

class RewardDto implements ModelMapper<Reward> {

    @SerializedName("amount") private int amount;

    @SerializedName("currency") private Currency currency;

    @Override
    public Reward toModel() {

        // A null currency throws NullPointerException here, which DashboardVideoRewardDto catches
        // before skipping the reward.
        String currencyId = currency.getIdentifier();

        return new Reward(currencyId, amount);
    }

}
