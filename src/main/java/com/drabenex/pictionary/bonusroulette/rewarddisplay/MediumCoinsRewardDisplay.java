/*
 * Matches coin rewards from 10 to 19 inclusive, so 10 matches here and 20 goes to the large coin
 * display. It uses the second coin popup image in both the popup and the collect view, and the
 * x_coin plural, with the amount used both to pick the form and as its argument.
 */
package com.drabenex.pictionary.bonusroulette.rewarddisplay;

import android.content.res.Resources;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.data.reward.Currency;

public class MediumCoinsRewardDisplay implements RewardDisplay {

    @Override
    public int getCollectDrawable() {
        return getPopupDrawable();
    }

    @Override
    public boolean matches(Capital reward) {
        return Currency.COINS.equals(Currency.getFromModel(reward.getCurrency()))
                && reward.getAmount() >= 10
                && reward.getAmount() < 20;
    }

    @Override
    public String getMessage(Capital reward, Resources resources) {
        return resources.getQuantityString(R.plurals.x_coin, reward.getAmount(), reward.getAmount());
    }

    @Override
    public int getPopupDrawable() {
        return R.drawable.img_chestpopup_gift_coins2;
    }

}
