/*
 * Maps reward amounts and coin prices to three-tier chest, gift and coin-pile drawables, and also
 * supplies the currency icon and the coin sound.
 */
package com.drabenex.pictionary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.reward2.Reward;

public class ChestIcons {

    public static int getChestIcon(Reward reward) {
        // Coin rewards go to the coin gift tiers; all other rewards go to the gem tiers.
        return reward.isCoins() ? getCoinChestIcon(reward) : getGemChestIcon(reward);
    }

    private static int getGemChestIcon(Reward gemReward) {
        // Inclusive thresholds: 10 or more gems is tier 3 and 5 to 9 is tier 2, so 7 gems picks
        // chestpopup_gems_2.
        if (gemReward.getAmount() >= 10) {
            return R.drawable.chestpopup_gems_3;
        } else if (gemReward.getAmount() >= 5) {
            return R.drawable.chestpopup_gems_2;
        } else {
            return R.drawable.chestpopup_gems_1;
        }
    }

    private static int getCoinChestIcon(Reward reward) {
        // Strict comparisons, so 350 and above is tier 3 and 100 to 349 is tier 2; 100 coins picks
        // coins2, 99 picks coins1.
        if (349 < reward.getAmount()) {
            return R.drawable.img_chestpopup_gift_coins3;
        } else if (99 < reward.getAmount()) {
            return R.drawable.img_chestpopup_gift_coins2;
        } else {
            return R.drawable.img_chestpopup_gift_coins1;
        }
    }

    public static Drawable getCurrencyDrawable(Context context, Currency currency) {
        // Only GEMS gets the gem icon; every other currency shows the coin icon.
        return ContextCompat.getDrawable(context, currency == Currency.GEMS ? R.drawable.ic_general_gem_green : R.drawable.ic_general_coin);
    }

    public static int getCoinsSound() {
        return R.raw.sfx_coins;
    }

    /**
     * Same thresholds as getCoinChestIcon, taken from a plain price instead of a Reward.
     */
    public static int getCoinGiftIcon(int coinsPrice) {
        if (349 < coinsPrice) {
            return R.drawable.img_chestpopup_gift_coins3;
        } else if (99 < coinsPrice) {
            return R.drawable.img_chestpopup_gift_coins2;
        } else {
            return R.drawable.img_chestpopup_gift_coins1;
        }
    }

    public static int getCoinPileIcon(int coinsPrice) {
        if (349 < coinsPrice) {
            return R.drawable.ic_chestpopup_coins3;
        } else if (99 < coinsPrice) {
            return R.drawable.ic_chestpopup_coins2;
        } else {
            return R.drawable.ic_chestpopup_coins1;
        }
    }
}
