/*
 * Matches gem rewards of 20 or more and uses the third gem popup image in both the popup and the
 * collect view. The text is the x_gem plural, with the amount used both to pick the form and as
 * its argument, so 30 gems gives the form for 30 filled with 30.
 */
package com.drabenex.pictionary.bonusroulette.rewarddisplay;

import android.content.res.Resources;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.data.reward.Currency;

public class LargeGemsRewardDisplay implements RewardDisplay {

    @Override
    public int getCollectDrawable() {
        return getPopupDrawable();
    }

    @Override
    public boolean matches(Capital reward) {
        return Currency.GEMS.equals(Currency.getFromModel(reward.getCurrency()))
                && reward.getAmount() >= 20;
    }

    @Override
    public String getMessage(Capital reward, Resources resources) {
        return resources.getQuantityString(R.plurals.x_gem, reward.getAmount(), reward.getAmount());
    }

    @Override
    public int getPopupDrawable() {
        return R.drawable.chestpopup_gems_3;
    }

}
