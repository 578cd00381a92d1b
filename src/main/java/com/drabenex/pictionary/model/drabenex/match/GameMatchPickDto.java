/*
 * Match state for picking a card: the offered card, the price of changing it, and the round
 * rewards with their progression. As a RewardsSource it hands rewards and progression to
 * RoundRewardMapper. Each field comes from Gson and stays null when its key is missing.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.data.reward.RoundRewardDto;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.rewards.RoundRewardMapper;
import com.drabenex.pictionary.service.reward.RewardsProgressionDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameMatchPickDto extends GameMatchDto implements RoundRewardMapper.RewardsSource, Serializable {

    @SerializedName("card")
    private CardDto card;
    @SerializedName("change_card_price")
    private CapitalDto changeCardPrice;
    @SerializedName("rewards")
    private List<RoundRewardDto> rewards;
    @SerializedName("rewards_progression")
    private RewardsProgressionDto rewardsProgression;

    public GameMatchPickDto() {
    }

    public CardDto getCard() {
        return card;
    }

    public void setCard(CardDto card) {
        this.card = card;
    }

    public CapitalDto getChangeCardPrice() {
        return changeCardPrice;
    }

    public void setChangeCardPrice(CapitalDto changeCardPrice) {
        this.changeCardPrice = changeCardPrice;
    }

    @Override
    public List<RoundRewardDto> getRewards() {
        return rewards;
    }

    @Override
    public RewardsProgressionDto getRewardsProgression() {
        return rewardsProgression;
    }
}
