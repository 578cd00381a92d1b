/*
 * Lets one class for each kind of prize decide whether it matches a Capital, and supply that
 * prize's text and drawable resource IDs for the popup and collect views.
 */
package com.drabenex.pictionary.bonusroulette.rewarddisplay;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;

import com.drabenex.pictionary.capital.Capital;

public interface RewardDisplay {

    boolean matches(Capital reward);

    String getMessage(Capital reward, Resources resources);

    @DrawableRes
    int getPopupDrawable();

    @DrawableRes
    int getCollectDrawable();

}
