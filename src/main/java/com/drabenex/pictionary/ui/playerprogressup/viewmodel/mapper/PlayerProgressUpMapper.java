/*
 * Builds a PlayerProgressUpViewModel from a LevelUp. A PlayerLevelUp has its before and after
 * progress mapped through PlayerProgressMapper. Its reward list is reduced to coin and gem totals,
 * and each total becomes a string only when it is positive. Any other LevelUp gets identical
 * before and after models that hold only the level, with both rewards forced to null. Totals come
 * from sumMatching, which keeps the capitals whose currency passes one of two Function1 filters
 * and adds up their amounts.
 */
package com.drabenex.pictionary.ui.playerprogressup.viewmodel.mapper;

import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.Currency;
import com.drabenex.pictionary.domain.levelup.LevelUp;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressUpViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PlayerProgressUpMapper {

    public final PlayerProgressUpViewModel map(LevelUp playerProgressUp) {
        Intrinsics.checkParameterIsNotNull(playerProgressUp, "playerProgressUp");
        PlayerProgressUpViewModel playerProgressUpViewModel;
        // PlayerLevelUp takes the full mapping. Every other LevelUp subtype takes the else branch.
        if (playerProgressUp instanceof PlayerLevelUp) {
            playerProgressUpViewModel = mapLevelUp((PlayerLevelUp) playerProgressUp);
        } else {
            // Mask 12 sets both the 4 and 8 bits, so both rewards end up null whatever strings are
            // passed here.
            playerProgressUpViewModel = new PlayerProgressUpViewModel(
                    new PlayerProgressMapper().mapPlayerProgressUp(playerProgressUp),
                    new PlayerProgressMapper().mapPlayerProgressUp(playerProgressUp), (String) null, (String) null, 12,
                    (DefaultConstructorMarker) null);
        }
        return playerProgressUpViewModel;
    }

    private final PlayerProgressUpViewModel mapLevelUp(PlayerLevelUp playerLevelUp) {
        String gemsReward = null;
        int sumCoinRewards = sumCoinRewards(playerLevelUp.getRewards());
        // A total of zero or less becomes null, so no coin text is shown. For example, coin
        // rewards of 50 and 25 give the string 75.
        Integer _coinsReward = (sumCoinRewards > 0) ? sumCoinRewards : null;
        String coinsReward = _coinsReward != null ? String.valueOf(_coinsReward.intValue()) : null;
        int sumGemRewards = sumGemRewards(playerLevelUp.getRewards());
        Integer _gemsReward = (sumGemRewards > 0) ? sumGemRewards : null;
        // Gems follow the same rule: the string is built only when the total is positive, and a
        // total of 0 leaves gemsReward null.
        if ((_gemsReward != null ? String.valueOf(_gemsReward.intValue()) : null) != null) {
            gemsReward = String.valueOf(_gemsReward);
        }
        return new PlayerProgressUpViewModel(
                new PlayerProgressMapper().mapPlayerProgress(playerLevelUp.getFromPlayerProgress()),
                new PlayerProgressMapper().mapPlayerProgress(playerLevelUp.getToPlayerProgress()), coinsReward,
                gemsReward);
    }

    private final int sumGemRewards(List<Capital> rewards) {
        // LevelRewardFilter keeps only capitals whose currency equals the gems currency.
        return sumMatching(rewards, new LevelRewardFilter());
    }

    private final int sumCoinRewards(List<Capital> rewards) {
        return sumMatching(rewards, new CoinRewardFilter());
    }

    private final boolean matchesGemReward(Currency currency) {
        // The comparison uses equals through areEqual against a value fetched from
        // Currency.factory on each call, not reference identity.
        return Intrinsics.areEqual(currency, Currency.factory.gems());
    }

    private final boolean matchesCoinReward(Currency currency) {
        return Intrinsics.areEqual(currency, Currency.factory.coins());
    }

    // Sums the amounts of the rewards whose currency satisfies the predicate.
    private final int sumMatching(List<Capital> rewards, Function1<? super Currency, Boolean> predicate) {
        // Two passes: the first collects the matching capitals and the second adds up their
        // amounts. An empty list or no matches gives 0, and a sum too large for an int wraps.
        Collection<Capital> matching = new ArrayList<>();
        for (Capital capital : rewards) {
            if (predicate.invoke(capital.getCurrency()).booleanValue()) {
                matching.add(capital);
            }
        }

        int sum = 0;
        for (Capital capital : matching) {
            sum += capital.getAmount();
        }

        return sum;
    }

    /**
     * Wraps matchesGemReward as a one-argument Function1. As an inner class it calls the enclosing
     * mapper's method.
     */
    private final class LevelRewardFilter extends Lambda implements Function1 {

        LevelRewardFilter() {
            super(1);
        }

        public final boolean isGemReward(Currency it) {
            // A capital with a null currency throws here instead of simply being skipped.
            Intrinsics.checkParameterIsNotNull(it, "it");
            return matchesGemReward(it);
        }

        @Override
        public Object invoke(Object p1) {
            // The boolean is boxed on return, which is what lets sumMatching call booleanValue on
            // the result.
            return this.isGemReward((Currency) p1);
        }
    }

    /**
     * Has the same shape as LevelRewardFilter, but it keeps capitals whose currency equals the
     * coins currency.
     */
    private final class CoinRewardFilter extends Lambda implements Function1 {

        CoinRewardFilter() {
            super(1);
        }

        public final boolean isCoinReward(Currency it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return matchesCoinReward(it);
        }

        @Override
        public Object invoke(Object p1) {
            return this.isCoinReward((Currency) p1);
        }
    }
}
