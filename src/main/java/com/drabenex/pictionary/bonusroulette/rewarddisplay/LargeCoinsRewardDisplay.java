/*
 * Matches coin rewards of 20 or more and uses the third coin popup image in both the popup and the
 * collect view. The text is the x_coin plural, with the amount used both to pick the form and as
 * its argument, so 25 coins gives the form for 25 filled with 25.
 */
package com.drabenex.pictionary.bonusroulette.rewarddisplay;

import android.content.res.Resources;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.data.reward.Currency;

public class LargeCoinsRewardDisplay implements RewardDisplay {

    @Override
    public int getCollectDrawable() {
        return getPopupDrawable();
    }

    @Override
    public boolean matches(Capital reward) {
        return Currency.COINS.equals(Currency.getFromModel(reward.getCurrency()))
                && reward.getAmount() >= 20;
    }

    @Override
    public String getMessage(Capital reward, Resources resources) {
        return resources.getQuantityString(R.plurals.x_coin, reward.getAmount(), reward.getAmount());
    }

    @Override
    public int getPopupDrawable() {
        return R.drawable.img_chestpopup_gift_coins3;
    }

}
