/*
 * Matches gem rewards from 10 to 19 inclusive, so 19 matches here and 20 goes to the large gem
 * display. It uses the second gem popup image in both the popup and the collect view, and the
 * x_gem plural, with the amount used both to pick the form and as its argument.
 */
package com.drabenex.pictionary.bonusroulette.rewarddisplay;

import android.content.res.Resources;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.data.reward.Currency;

public class MediumGemsRewardDisplay implements RewardDisplay {

    @Override
    public int getCollectDrawable() {
        return getPopupDrawable();
    }

    @Override
    public boolean matches(Capital reward) {
        return Currency.GEMS.equals(Currency.getFromModel(reward.getCurrency()))
                && reward.getAmount() >= 10
                && reward.getAmount() < 20;
    }

    @Override
    public String getMessage(Capital reward, Resources resources) {
        return resources.getQuantityString(R.plurals.x_gem, reward.getAmount(), reward.getAmount());
    }

    @Override
    public int getPopupDrawable() {
        return R.drawable.chestpopup_gems_2;
    }
}
