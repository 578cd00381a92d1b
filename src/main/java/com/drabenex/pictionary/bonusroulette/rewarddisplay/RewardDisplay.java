package com.drabenex.pictionary.bonusroulette.rewarddisplay;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;

import com.drabenex.pictionary.capital.Capital2;

/**
 * Chooses the text and images shown for one kind of roulette reward.
 */
public interface RewardDisplay {

    boolean matches(Capital2 reward);

    String getMessage(Capital2 reward, Resources resources);

    @DrawableRes
    int getPopupDrawable();

    @DrawableRes
    int getCollectDrawable();

}
