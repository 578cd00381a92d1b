/*
 * Matches a prize whose amount is zero, in any currency. It shows the better-luck-next-time text
 * and the same empty-chest image in both the popup and the collect view. Negative amounts do not
 * match.
 */
package com.drabenex.pictionary.bonusroulette.rewarddisplay;

import android.content.res.Resources;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.capital.Capital;

public class EmptyRewardDisplay implements RewardDisplay {

    @Override
    public boolean matches(Capital reward) {
        return reward.getAmount() == 0;
    }

    @Override
    public String getMessage(Capital reward, Resources resources) {
        return resources.getString(R.string.better_luck_next_time);
    }

    @Override
    public int getPopupDrawable() {
        return R.drawable.empty_chest_roulette;
    }

    @Override
    public int getCollectDrawable() {
        return R.drawable.empty_chest_roulette;
    }

}
