package com.drabenex.pictionary.reward2;

import com.drabenex.pictionary.chest.Chest;
import com.google.a.a.d_2;

import java.util.List;

public class OptionalRewards {
    private final List<OptionalRewardCurrency> rewards;

    public OptionalRewards(List<OptionalRewardCurrency> list) {
        this.rewards = d_2.a(list);
    }

    public boolean isEmpty() {
        return this.rewards.size() == 0;
    }

    public List<OptionalRewardCurrency> getRewards() {
        return this.rewards;
    }

    /**
     * False for a null chest or an empty list; true only for a non-empty, premium entry whose
     * chest differs from the argument.
     */
    public boolean hasRewardOtherThan(Chest chest) {
        for (OptionalRewardCurrency optionalRewardCurrency : this.rewards) {
            if (chest != null && !optionalRewardCurrency.isEmpty() && !optionalRewardCurrency.getCurrency().equals(chest) && optionalRewardCurrency.getCurrency().isPremium()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chest's id is the receiver of equals, so a null str matches nothing rather than
     * throwing.
     */
    public com.c.a.f_2<Chest> findByIdentifier(final String str) {
        return com.c.a.g_2.a(this.rewards)
                .b((com.c.a.a.g_2<OptionalRewardCurrency>) OptionalRewardCurrency::isEmpty)
                .a((com.c.a.a.e_2<OptionalRewardCurrency, Chest>) OptionalRewardCurrency::getCurrency)
                .a((com.c.a.a.g_2<Chest>) chest -> chest.getChestId().equals(str))
                .h();
    }
}
